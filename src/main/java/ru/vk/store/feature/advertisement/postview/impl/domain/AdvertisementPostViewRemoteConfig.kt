package ru.vk.store.feature.advertisement.postview.impl.domain

import app.installer.api.BaseRemoteConfig as RemoteConfig
import app.installer.api.InstallerApi as RemoteConfigProvider

internal class AdvertisementPostViewRemoteConfig(
    private val provider: RemoteConfigProvider,
) : RemoteConfig() {
    /**
     * Falls back to an empty string when unset, so callers must handle an empty config.
     */
    suspend fun getPostViewV2Config(): String =
        provider.getString("featureAdvertisementPostViewV2Config", "", true)

    /**
     * Off unless remote config enables it.
     */
    suspend fun isPostViewDelayFromBackendEnabled(): Boolean =
        provider.getBoolean("featureAdvertisementPostViewDelayFromBackend", false, true)
}
