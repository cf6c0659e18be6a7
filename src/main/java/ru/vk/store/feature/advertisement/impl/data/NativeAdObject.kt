/*
 * Top-level JSON wrapper holding the list of native ad banners.
 */
package ru.vk.store.feature.advertisement.impl.data

import kotlinx.serialization.Serializable

@Serializable
public data class NativeAdObject(val banners: List<NativeAdBanner>) {
    public companion object
}
