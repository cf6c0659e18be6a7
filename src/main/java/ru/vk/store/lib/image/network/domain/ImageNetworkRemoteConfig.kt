/*
 * Reads the image-network fallback domain setting through the InstallerApi provider.
 */
package ru.vk.store.lib.image.network.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class ImageNetworkRemoteConfig(private val provider: InstallerApi) : BaseRemoteConfig() {

    /**
     * Looks up techImageNetworkFallbackDomain with the flag true; the result may be null.
     */
    suspend fun getFallbackDomain(): String? = provider.setDeepLink(
        "techImageNetworkFallbackDomain",
        "",
        true,
    )
}
