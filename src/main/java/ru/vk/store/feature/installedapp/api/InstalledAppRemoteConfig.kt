/*
 * Exposes two boolean feature flags, each read on demand through the injected InstallerApi
 * provider under its own fixed key.
 */
package ru.vk.store.feature.installedapp.api

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class InstalledAppRemoteConfig(
    private val provider: InstallerApi,
) : BaseRemoteConfig() {

    /**
     * Suspends while the provider resolves the flag; this class caches nothing, so every call asks
     * the provider again.
     */
    suspend fun isExcludeArchivedEnabled(): Boolean {
        return provider.getFlag("featureExcludeArchivedInstalledApps", false, true)
    }

    suspend fun isExcludeDisabledEnabled(): Boolean {
        return provider.getFlag("featureExcludeDisabledInstalledApps", false, true)
    }
}
