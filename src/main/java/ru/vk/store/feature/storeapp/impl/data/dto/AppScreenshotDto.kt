/*
 * Decoded screenshot entry pairing a URL with its device type and orientation; @Keep shields it
 * from code shrinking.
 */
package ru.vk.store.feature.storeapp.impl.data.dto

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import ru.vk.store.lib.deviceinfo.model.DeviceType

@Serializable
@Keep
internal data class AppScreenshotDto(
    val url: String,
    val deviceType: DeviceType,
    val orientation: Orientation,
)
