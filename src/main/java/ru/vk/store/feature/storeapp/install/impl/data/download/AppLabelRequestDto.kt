/*
 * Bundles an app id and install flags with device traits (ABIs, screen density, locales, SDK
 * level, mobile services) for serialization.
 */
package ru.vk.store.feature.storeapp.install.impl.data.download

import kotlinx.serialization.Serializable
import ru.vk.store.lib.mobileservicesdetector.MobileService

/**
 * The nullable fields have no defaults, so under default Json settings their keys must still be
 * present.
 */
@Serializable
data class AppLabelRequestDto(
    val appId: Long,
    val firstInstall: Boolean,
    val mobileServices: Set<MobileService>?,
    val supportedAbis: List<String>,
    val screenDensity: Int,
    val supportedLocales: List<String>,
    val sdkVersion: Int,
    val withoutSplits: Boolean,
    val signatureFingerprints: List<String>?,
)
