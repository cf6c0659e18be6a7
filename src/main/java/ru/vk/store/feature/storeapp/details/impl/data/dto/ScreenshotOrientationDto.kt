/*
 * Serializable pair of screenshot orientations, matched by constant name when decoding.
 */
package ru.vk.store.feature.storeapp.details.impl.data.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
enum class ScreenshotOrientationDto {
    PORTRAIT,
    LANDSCAPE,
}
