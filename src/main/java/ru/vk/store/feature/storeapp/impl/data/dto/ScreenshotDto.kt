/*
 * Serializable screenshot record whose defaults let JSON with missing fields still decode.
 */
package ru.vk.store.feature.storeapp.impl.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class ScreenshotDto(
    val fileUrl: String = "",
    val ordinal: Int = Int.MAX_VALUE,
    val type: ScreenType = ScreenType.SCREENSHOT,
    val orientation: Orientation = Orientation.PORTRAIT,
)
