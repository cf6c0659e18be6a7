/*
 * Reads the monitorChunkSize setting as a Long through the injected InstallerApi provider.
 */
package ru.vk.store.lib.network.monitor.download.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

internal class NetworkMonitorDownloadRemoteConfig(val provider: InstallerApi) :
    BaseRemoteConfig() {
    /**
     * The fallback passed is 1_048_576L, which is 1024 × 1024.
     */
    suspend fun getMonitorChunkSize(): Long = provider.setTimestamp(
        setting = "monitorChunkSize",
        fallback = 1_048_576L,
        shouldSynchronizeIfCantAccess = true,
    )
}
