/*
 * Reads the boolean remote setting "autoUpdateAnyAppMobile" through the injected InstallerApi
 * provider, exposed as a suspend call on top of BaseRemoteConfig.
 */
package ru.vk.store.feature.installedapp.update.mobile.api.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class AutoUpdateRemoteConfig(@JvmField val provider: InstallerApi) : BaseRemoteConfig() {
    suspend fun isAutoUpdateAnyAppMobileEnabled(): Boolean {
        return provider.getBoolean("autoUpdateAnyAppMobile", true, true)
    }
}
