/*
 * Offers three suspend lookups, each passing a setting key to the InstallerApi provider with a
 * fallback value and shouldSynchronizeIfCantAccess set to true, and returning the provider's
 * result unchanged.
 */
package ru.vk.store.feature.storeapp.newer.api.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class StoreAppNewerRemoteConfig(val provider: InstallerApi) : BaseRemoteConfig() {
    /**
     * The fallback is false, as for the incompatible-version filter below.
     */
    suspend fun isReactiveSignatureFilterEnabled() =
        provider.setAutoUpdateEnabled(
            setting = "featureAutoUpdateReactiveSignatureFilterEnabled",
            fallback = false,
            shouldSynchronizeIfCantAccess = true,
        )

    suspend fun isIncompatibleVersionFilterEnabled() =
        provider.setAutoUpdateEnabled(
            setting = "featureAutoUpdateIncompatibleVersionFilterEnabled",
            fallback = false,
            shouldSynchronizeIfCantAccess = true,
        )

    /**
     * The fallback is 30L, and the key names the unit as days.
     */
    suspend fun getIncompatibleErrorTTLDays() =
        provider.setTimestamp(
            setting = "autoUpdateIncompatibleErrorTTLDays",
            fallback = 30L,
            shouldSynchronizeIfCantAccess = true,
        )
}
