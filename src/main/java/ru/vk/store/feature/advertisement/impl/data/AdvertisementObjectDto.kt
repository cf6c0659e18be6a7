/*
 * Serializable wrapper mapping the "nativeads" and "nativebanner" JSON keys onto two
 * NativeAdObject fields.
 */
package ru.vk.store.feature.advertisement.impl.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a payload carrying either key alone still decodes.
 */
@Serializable
internal data class AdvertisementObjectDto(
    @SerialName("nativeads")
    val nativeAds: NativeAdObject? = null,
    @SerialName("nativebanner")
    val nativeBanner: NativeAdObject? = null,
)
