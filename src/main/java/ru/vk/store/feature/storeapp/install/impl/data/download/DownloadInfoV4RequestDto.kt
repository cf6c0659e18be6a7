/*
 * Serializable request body that carries an app id and install flags with the device's ABIs,
 * screen density, locales, SDK level, mobile services and signature fingerprints.
 */
package ru.vk.store.feature.storeapp.install.impl.data.download

import kotlinx.serialization.Serializable
import ru.vk.store.lib.mobileservicesdetector.MobileService

/**
 * Callers may leave out mobileServices and existingVersionCode, which default to null, but must
 * pass signatureFingerprints and baseApkHash explicitly even when they are null.
 */
@Serializable
data class DownloadInfoV4RequestDto(
    val appId: Long,
    val firstInstall: Boolean,
    val mobileServices: Set<MobileService>? = null,
    val supportedAbis: List<String>,
    val screenDensity: Int,
    val supportedLocales: List<String>,
    val sdkVersion: Int,
    val withoutSplits: Boolean,
    val signatureFingerprints: List<String>?,
    val existingVersionCode: Long? = null,
    val baseApkHash: String?,
)
