/*
 * Serializable request body pairing an app id and install flags with device traits: ABIs, screen
 * density, locales, SDK level, mobile services and signature fingerprints.
 */
package ru.vk.store.feature.storeapp.install.impl.data.download

import kotlinx.serialization.Serializable
import ru.vk.store.lib.mobileservicesdetector.MobileService

/**
 * Only mobileServices has a default, so callers may omit it; signatureFingerprints is nullable yet
 * must always be passed explicitly.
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
    val signatureFingerprints: List<String>?,
)
