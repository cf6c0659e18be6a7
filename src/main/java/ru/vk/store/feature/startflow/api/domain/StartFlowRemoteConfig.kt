/*
 * Two suspend flag reads through InstallerApi, each with its own fixed key and Boolean pair.
 */
package ru.vk.store.feature.startflow.api.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class StartFlowRemoteConfig(private val provider: InstallerApi) : BaseRemoteConfig() {

    suspend fun isV2Enabled(): Boolean {
        // Both Booleans are false here, unlike the true, true pair passed below.
        return provider.setAutoUpdateEnabled(
            "featureStartFlowV2",
            false,
            false,
        )
    }

    suspend fun isMineAppsOnboardingPermissionsEnabled(): Boolean {
        return provider.setAutoUpdateEnabled(
            "featureMineAppsOnboardingPermissionsEnabled",
            true,
            true,
        )
    }
}
