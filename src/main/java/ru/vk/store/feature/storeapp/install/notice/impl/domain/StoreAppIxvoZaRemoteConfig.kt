/*
 * Reads the install reminder delay in seconds from the featureIxvoZaInstallReminderDelaySec remote
 * setting through InstallerApi, with 0 as the fallback and shouldSynchronizeIfCantAccess set to
 * true.
 */
package ru.vk.store.feature.storeapp.install.notice.impl.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

internal class StoreAppIxvoZaRemoteConfig(private val provider: InstallerApi) : BaseRemoteConfig() {
    suspend fun getInstallReminderDelaySeconds(): Long {
        return provider.setTimestamp(
            setting = "featureIxvoZaInstallReminderDelaySec",
            fallback = 0L,
            shouldSynchronizeIfCantAccess = true,
        )
    }
}
