/*
 * Serializable screenshot record; every field has a default, so kotlinx decoding still succeeds
 * when any key is absent.
 */
package ru.vk.store.feature.storeapp.details.impl.data.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ScreenshotDto(
    val fileUrl: String = "",
    val ordinal: Int = Int.MAX_VALUE,
    val type: DeviceScreenTypeDto = DeviceScreenTypeDto.SCREENSHOT,
    val orientation: ScreenshotOrientationDto = ScreenshotOrientationDto.PORTRAIT,
)
