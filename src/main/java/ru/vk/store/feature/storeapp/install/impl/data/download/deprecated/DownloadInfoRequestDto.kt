/*
 * Serializable request describing the device and install context for an app download: ABIs, screen
 * density, locales, SDK level and split preference.
 */
package ru.vk.store.feature.storeapp.install.impl.data.download.deprecated

import kotlinx.serialization.Serializable
import ru.vk.store.lib.mobileservicesdetector.MobileService

/**
 * Under the default Json settings, fields left at their null default are omitted when encoding.
 */
@Serializable
data class DownloadInfoRequestDto(
    val appId: Long,
    val firstInstall: Boolean,
    val mobileServices: Set<MobileService>? = null,
    val supportedAbis: List<String>,
    val screenDensity: Int,
    val supportedLocales: List<String>,
    val sdkVersion: Int,
    val withoutSplits: Boolean,
    val signatureFingerprint: String? = null,
)
