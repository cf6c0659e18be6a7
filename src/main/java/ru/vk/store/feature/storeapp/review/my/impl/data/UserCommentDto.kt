/*
 * Holds one user's comment for kotlinx.serialization, with its status, date, text, vote counts and
 * an optional developer reply.
 */
package ru.vk.store.feature.storeapp.review.my.impl.data

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.review.api.domain.AppReviewStatus

@Serializable
internal data class UserCommentDto(
    val commentId: Long,
    val commentStatus: AppReviewStatus = AppReviewStatus.PUBLISHED,
    @Contextual
    val commentDate: LocalDateTime,
    val commentText: String,
    val likeCounter: Int = 0,
    val dislikeCounter: Int = 0,
    @Contextual
    val devResponseDate: LocalDateTime? = null,
    val devResponse: String? = null,
)
