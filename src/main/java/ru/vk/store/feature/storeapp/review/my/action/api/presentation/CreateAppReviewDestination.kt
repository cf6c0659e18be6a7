/*
 * Serializable navigation target for the review form of one app package.
 */
package ru.vk.store.feature.storeapp.review.my.action.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination
import ru.vk.store.feature.storeapp.testingchannel.api.domain.TestingChannel

/**
 * Only packageName is required; leaving out action opens the form in CREATE mode, and
 * testingChannel defaults to null.
 */
@Serializable
data class CreateAppReviewDestination(
    val packageName: String,
    val testingChannel: TestingChannel? = null,
    val action: AppReviewAction = AppReviewAction.CREATE,
) : Destination {

    override val screenName: String?
        get() = null
}
