/*
 * Describes one serializable screenshot: its file, target device, orientation and position.
 */
package ru.vk.store.lib.primitive.screenshot

import kotlinx.serialization.Serializable
import ru.vk.store.lib.primitive.common.Url

@Serializable
data class Screenshot(
    val fileUrl: Url,
    val deviceScreenType: DeviceScreenType,
    val orientation: ScreenshotOrientation,
    val ordinal: Int = Int.MAX_VALUE,
)
