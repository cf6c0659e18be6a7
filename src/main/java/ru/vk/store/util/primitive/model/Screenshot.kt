/*
 * Serializable screenshot entry holding file URL, device screen type and orientation, with value
 * equality generated by Poko.
 */
package ru.vk.store.util.primitive.model

import dev.drewhamilton.poko.Poko
import kotlinx.serialization.Serializable

@Poko
@Serializable
class Screenshot(
    val fileUrl: Url,
    val deviceScreenType: DeviceScreenType,
    val orientation: ScreenshotOrientation,
)
