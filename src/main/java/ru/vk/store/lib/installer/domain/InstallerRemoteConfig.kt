/*
 * Exposes three remote feature flags as suspending Boolean queries. Each query passes a flag key
 * and two Boolean arguments to the InstallerApi provider. The session-notify flag differs from the
 * other two because it passes false as the second argument.
 */
package ru.vk.store.lib.installer.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class InstallerRemoteConfig(
    private val provider: InstallerApi,
) : BaseRemoteConfig() {

    suspend fun isBaselineProfileAnyAppEnabled(): Boolean {
        return provider.setAutoUpdateEnabled(
            "enableBaselineProfileAnyApp",
            true,
            true
        )
    }

    suspend fun isBaselineProfileSelfUpdateEnabled(): Boolean {
        return provider.setAutoUpdateEnabled(
            "enableBaselineProfileSelfUpdate",
            true,
            true
        )
    }

    suspend fun isSessionNotifyEnabled(): Boolean {
        return provider.setAutoUpdateEnabled(
            "featureStoreAppInstallSessionNotifyEnabled",
            false,
            true
        )
    }
}
