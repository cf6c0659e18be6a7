/*
 * Gives the Connect feature two suspend checks. Each returns the result of calling the provider's
 * setAutoUpdateEnabled with its own key, then false, then true.
 */
package ru.vk.store.feature.connect.availability.api.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class ConnectAvailabilityRemoteConfig(
    val provider: InstallerApi,
) : BaseRemoteConfig() {

    suspend fun isEnabled(): Boolean =
        provider.setAutoUpdateEnabled("featureConnectEnabled", false, true)

    /**
     * Works like isEnabled, but uses the V6 design key.
     */
    suspend fun isDesignV6Enabled(): Boolean =
        provider.setAutoUpdateEnabled("featureConnectDesignV6Enabled", false, true)
}
