/*
 * Reads a list of package-name strings from the InstallerApi provider under one fixed key, passing
 * an empty-list default, a true flag and a comma separator.
 */
package ru.vk.store.feature.storeapp.install.rapid.impl.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

internal class StoreAppInstallRapidRemoteConfig(
    private val provider: InstallerApi,
) : BaseRemoteConfig() {

    suspend fun getPreloadPackages(): List<String> {
        return provider.reportInstallConstraints(
            "featureStoreAppInstallRapidPreloadPackages",
            emptyList(),
            true,
            ",",
        )
    }
}
