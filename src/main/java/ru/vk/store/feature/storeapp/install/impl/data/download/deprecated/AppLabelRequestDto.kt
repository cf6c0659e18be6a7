/*
 * Serializable data describing an app and the device (ABIs, density, locales, SDK level, mobile
 * services) for a deprecated app label request.
 */
package ru.vk.store.feature.storeapp.install.impl.data.download.deprecated

import kotlinx.serialization.Serializable
import ru.vk.store.lib.mobileservicesdetector.MobileService

/**
 * Using this class raises deprecation warnings; mobileServices and signatureFingerprint may be
 * null.
 */
@Deprecated("Deprecated app label request")
@Serializable
internal data class AppLabelRequestDto(
    val appId: Long,
    val firstInstall: Boolean,
    val mobileServices: Set<MobileService>?,
    val supportedAbis: List<String>,
    val screenDensity: Int,
    val supportedLocales: List<String>,
    val sdkVersion: Int,
    val withoutSplits: Boolean,
    val signatureFingerprint: String?
)
