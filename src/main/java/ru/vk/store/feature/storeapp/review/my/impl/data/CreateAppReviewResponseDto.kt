/*
 * Decodes the reply to a created review; userComment becomes null when the body omits it.
 */
package ru.vk.store.feature.storeapp.review.my.impl.data

import kotlinx.serialization.Serializable

@Serializable
internal data class CreateAppReviewResponseDto(
    val appRating: Int,
    val userComment: UserCommentDto? = null,
)
