/*
 * Reads two feature flags through the installer API, each as a suspend call returning a Boolean.
 */
package ru.vk.store.feature.rustore.session.start.impl.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class RustoreSessionStartRemoteConfig(
    private val provider: InstallerApi,
) : BaseRemoteConfig() {
    /**
     * Both flags come from provider.setAutoUpdateEnabled, called with the key and two boolean
     * arguments.
     */
    suspend fun isQrAuthEnabled(): Boolean =
        provider.setAutoUpdateEnabled("featureAuthQr", false, true)

    suspend fun isMineAppsOnboardingPermissionsEnabled(): Boolean =
        provider.setAutoUpdateEnabled("featureMineAppsOnboardingPermissionsEnabled", true, true)
}
