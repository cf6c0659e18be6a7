/*
 * Fetches the TV search experiments value through the wrapped installer provider.
 */
package ru.vk.store.feature.storeapp.search.tv.impl.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class StoreAppSearchTvRemoteConfig(
    val provider: InstallerApi,
) : BaseRemoteConfig() {

    /**
     * Suspending, so it must be called from a coroutine.
     */
    suspend fun getSearchExperiments() = provider.getString(
        "searchExpsTv",
        "",
        true,
    )
}
