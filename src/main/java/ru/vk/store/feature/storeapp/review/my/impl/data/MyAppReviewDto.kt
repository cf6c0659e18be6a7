/*
 * Describes one serializable app review: its comment, status, dates, rating, vote counts and an
 * optional developer reply.
 */
package ru.vk.store.feature.storeapp.review.my.impl.data

import kotlinx.datetime.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.review.api.domain.AppReviewStatus

@Serializable
internal data class MyAppReviewDto(
    val commentId: Long,
    val commentStatus: AppReviewStatus = AppReviewStatus.PUBLISHED,
    @Contextual
    val commentDate: Instant,
    val commentText: String?,
    val appRating: Int? = null,
    val likeCounter: Int = 0,
    val dislikeCounter: Int = 0,
    @Contextual
    val devResponseDate: Instant? = null,
    val devResponse: String? = null,
)
