/*
 * Reads two post-view settings from InstallerApi: a config string with an empty default and a
 * backend-delay switch that defaults to false.
 */
package ru.vk.store.feature.advertisement.postview.impl.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

internal class AdvertisementPostViewRemoteConfig(
    private val provider: InstallerApi,
) : BaseRemoteConfig() {
    suspend fun getPostViewV2Config(): String =
        provider.getString("featureAdvertisementPostViewV2Config", "", true)

    suspend fun isPostViewDelayFromBackendEnabled(): Boolean =
        provider.getBoolean("featureAdvertisementPostViewDelayFromBackend", false, true)
}
