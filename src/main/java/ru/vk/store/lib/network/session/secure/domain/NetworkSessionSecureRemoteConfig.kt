/*
 * Reads two secure-session settings through the injected InstallerApi: an enabled flag that falls
 * back to false and a session lifetime that falls back to 20 minutes. Each call asks for
 * synchronization when the value can't be accessed.
 */
package ru.vk.store.lib.network.session.secure.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class NetworkSessionSecureRemoteConfig(private val provider: InstallerApi): BaseRemoteConfig() {

    suspend fun isSecureSessionEnabled(): Boolean =
        provider.setAutoUpdateEnabled(
            setting = "techNetworkSessionSecureEnabled",
            fallback = false,
            shouldSynchronizeIfCantAccess = true
        )

    suspend fun getSessionTtlMinutes(): Long =
        provider.setTimestamp(
            setting = "techNetworkSessionSecureTtlMinutes",
            fallback = 20L,
            shouldSynchronizeIfCantAccess = true
        )
}
