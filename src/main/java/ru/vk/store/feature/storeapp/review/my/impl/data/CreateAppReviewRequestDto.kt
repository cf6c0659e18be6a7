package ru.vk.store.feature.storeapp.review.my.impl.data

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Request body for a new review; commentText may be null, so a rating can be sent alone.
 */
@Serializable
internal data class CreateAppReviewRequestDto(
    val packageName: String,
    val appRating: Int,
    val commentText: String?,
    // Sent only when set; a null value is left out of the request body.
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val userVerCode: Long? = null,
)
