package ru.vk.store.feature.storeapp.review.list.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination

/**
 * Destination to app review comment screen.
 *
 * @param packageName                 Package name of viewing app.
 * @param commentIdToScroll           ID of comment to scroll when the screen is opened.
 *
 */
@Serializable
public data class AppReviewsDestination(
    val packageName: String,
    val commentIdToScroll: Long?,
) : Destination {
    /**
     * Always null, so this destination reports no screen name of its own.
     */
    override val screenName: String? get() = null
}
