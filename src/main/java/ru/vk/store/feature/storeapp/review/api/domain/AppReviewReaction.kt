/*
 * Lists the reactions a user can put on a review.
 */
package ru.vk.store.feature.storeapp.review.api.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AppReviewReaction {
    @SerialName("like")
    LIKE,

    @SerialName("dislike")
    DISLIKE,

    /**
     * NONE is serialized as "reset" rather than as its own name.
     */
    @SerialName("reset")
    NONE
}
