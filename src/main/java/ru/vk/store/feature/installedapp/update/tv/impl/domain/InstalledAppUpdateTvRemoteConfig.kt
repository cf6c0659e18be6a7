/*
 * Reads two TV auto-update settings from remote config through the installer API: whether
 * auto-update is on, and the list of start-hour variants.
 */
package ru.vk.store.feature.installedapp.update.tv.impl.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class InstalledAppUpdateTvRemoteConfig(private val provider: InstallerApi) : BaseRemoteConfig() {
    suspend fun isAutoUpdateEnabled(): Boolean {
        return provider.getBoolean("autoUpdateAnyAppTv", true, true)
    }

    suspend fun getStartHoursVariants(): List<Int> {
        return provider.getIntList("autoUpdateStoreAppTvStartHoursVariants", listOf(3), true, ",")
    }
}
