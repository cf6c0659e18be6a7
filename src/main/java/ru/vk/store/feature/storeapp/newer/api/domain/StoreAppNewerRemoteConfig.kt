package ru.vk.store.feature.storeapp.newer.api.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class StoreAppNewerRemoteConfig(val provider: InstallerApi) : BaseRemoteConfig() {
    /**
     * Both filter flags pass false as the default and ask for caching of the fetched value.
     */
    suspend fun isReactiveSignatureFilterEnabled() =
        provider.setAutoUpdateEnabled(
            key = "featureAutoUpdateReactiveSignatureFilterEnabled",
            default = false,
            cache = true,
        )

    suspend fun isIncompatibleVersionFilterEnabled() =
        provider.setAutoUpdateEnabled(
            key = "featureAutoUpdateIncompatibleVersionFilterEnabled",
            default = false,
            cache = true,
        )

    /**
     * Passes 30 as the default, counted in days as the key name states.
     */
    suspend fun getIncompatibleErrorTTLDays() =
        provider.setTimestamp(
            key = "autoUpdateIncompatibleErrorTTLDays",
            default = 30L,
            cache = true,
        )
}
