/*
 * Reads the advertising postback retry count from InstallerApi-backed remote configuration.
 */
package ru.vk.store.feature.statistics.impl.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

public class StatisticsRemoteConfig(
    private val provider: InstallerApi
) : BaseRemoteConfig() {

    /**
     * Passes the key with "0" and true; the value is returned as an unparsed String.
     */
    public suspend fun getAdvertisingPostbackRetryCount(): String = provider.getString(
        "featureAdvertisementPostbackRetryCount",
        "0",
        true
    )

}
