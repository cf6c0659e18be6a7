/*
 * Holds an app's video link, host and preview image link; every field has a default, so absent
 * keys decode to empty strings or a null host.
 */
package ru.vk.store.feature.storeapp.impl.data.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import ru.vk.store.feature.video.api.data.VideoFileHost

@Keep
@Serializable
data class AppVideoDto(
    val url: String = "",
    val host: VideoFileHost? = null,
    val previewUrl: String = "",
)
