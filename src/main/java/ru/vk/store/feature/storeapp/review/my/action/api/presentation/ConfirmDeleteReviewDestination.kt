/*
 * Serializable navigation target naming the app package and review id that a delete confirmation
 * acts on; it reports no screen name.
 */
package ru.vk.store.feature.storeapp.review.my.action.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination

@Serializable
data class ConfirmDeleteReviewDestination(val packageName: String, val reviewId: Long) : Destination {
    override val screenName: String?
        get() = null
}
