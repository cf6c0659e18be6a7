/*
 * Serializable navigation target for choosing an action on an existing review, carrying its id,
 * text, package and optional testing channel.
 */
package ru.vk.store.feature.storeapp.review.my.action.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination
import ru.vk.store.feature.storeapp.testingchannel.api.domain.TestingChannel

@Serializable
data class MyAppReviewActionChooserDestination(
    val packageName: String,
    val reviewId: Long,
    val testingChannel: TestingChannel?,
    val text: String,
) : Destination {

    /**
     * Null, as in the other review destinations, so no screen name is reported.
     */
    override val screenName: String?
        get() = null
}
