/*
 * Video orientation values for serialization; VideoFileDto defaults to LANDSCAPE.
 */
package ru.vk.store.feature.storeapp.details.impl.data.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class VideoOrientationDto {
    PORTRAIT,
    LANDSCAPE,
}
