/*
 * Exposes one feature flag, read by a suspend call on the injected InstallerApi provider.
 */
package ru.vk.store.feature.mine.api.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class MineRemoteConfig(
    private val provider: InstallerApi,
) : BaseRemoteConfig() {
    /**
     * Returns the provider's result for this string key, with both extra arguments true.
     */
    suspend fun isInstallsWidgetButtonEnabled(): Boolean = provider.setAutoUpdateEnabled(
        "featureMineInstallsWidgetButtonEnabled",
        true,
        true
    )
}
