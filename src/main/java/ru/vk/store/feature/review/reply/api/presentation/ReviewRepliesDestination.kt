/*
 * Navigation destination for the replies of one review; the total replies count is optional and
 * defaults to null.
 */
package ru.vk.store.feature.review.reply.api.presentation

import kotlinx.serialization.Serializable
import navigation.NavigationDestination

@Serializable
data class ReviewRepliesDestination(
    val reviewId: Long,
    val totalRepliesCount: Long? = null,
) : NavigationDestination {
    /**
     * Always null, so this destination reports no screen name.
     */
    override val screenName: String?
        get() = null
}
