/*
 * Serializable video file record; ownerVkId may be null, and orientation falls back to LANDSCAPE
 * when the serialized input omits it.
 */
package ru.vk.store.feature.storeapp.details.impl.data.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import ru.vk.store.feature.video.api.data.VideoFileHost

@Serializable
@Keep
data class VideoFileDto(
    val host: VideoFileHost,
    val id: String,
    val previewUrl: String,
    val ownerVkId: String?,
    val orientation: VideoOrientationDto = VideoOrientationDto.LANDSCAPE,
)
