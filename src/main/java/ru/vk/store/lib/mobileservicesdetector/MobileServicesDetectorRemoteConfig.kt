/*
 * Reads the list of GMS signature SHA-1 hashes from remote configuration through the injected
 * InstallerApi.
 */
package ru.vk.store.lib.mobileservicesdetector

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class MobileServicesDetectorRemoteConfig(
    private val provider: InstallerApi
) : BaseRemoteConfig() {

    /**
     * Passes the key, an empty-list default, withStore true and a comma separator to
     * provider.reportInstallConstraints.
     */
    suspend fun getGmsSignatureSha1Hashes(): List<String> =
        provider.reportInstallConstraints(
            key = "gmsSignatureSha1Hashes",
            def = emptyList(),
            withStore = true,
            separator = ","
        )
}
