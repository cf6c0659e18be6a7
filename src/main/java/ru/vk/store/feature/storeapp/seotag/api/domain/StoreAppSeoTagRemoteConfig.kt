/*
 * Fetches the SEO tag feature variant string through the wrapped installer provider.
 */
package ru.vk.store.feature.storeapp.seotag.api.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class StoreAppSeoTagRemoteConfig(
    val provider: InstallerApi,
) : BaseRemoteConfig() {

    /**
     * A suspending call to the provider under a fixed key.
     */
    suspend fun getVariant() = provider.getString(
        "featureStoreAppSeoTags",
        "",
        true,
    )
}
