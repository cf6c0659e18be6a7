package ru.vk.store.feature.statistics.impl.domain

import app.installer.api.BaseRemoteConfig as RemoteConfig
import app.installer.api.InstallerApi as RemoteConfigProvider

public class StatisticsRemoteConfig(
    private val provider: RemoteConfigProvider
) : RemoteConfig() {

    /**
     * The value comes back as a string, not a number; callers must parse it.
     */
    public suspend fun getAdvertisingPostbackRetryCount(): String = provider.getString(
        "featureAdvertisementPostbackRetryCount",
        "0",
        true
    )

}
