/*
 * Describes a download-information request for one app id, carrying the device's ABIs, screen
 * density, locales and SDK version, plus mobile services, signature fingerprints and APK hashes.
 */
package ru.vk.store.feature.storeapp.install.impl.data.download

import kotlinx.serialization.Serializable
import ru.vk.store.lib.mobileservicesdetector.MobileService

/**
 * Serializable uses the property names as encoded keys, and the nullable fields may be encoded as
 * null.
 */
@Serializable
data class AppDownloadInfoRequestDto(
    val appId: Long,
    val firstInstall: Boolean,
    val mobileServices: Set<MobileService>?,
    val supportedAbis: List<String>,
    val screenDensity: Int,
    val supportedLocales: List<String>,
    val sdkVersion: Int,
    val withoutSplits: Boolean,
    val signatureFingerprints: List<String>?,
    val existingVersionCode: Long?,
    val baseApkHash: String?,
    val splitApkHashes: List<String>,
)
