/*
 * Asks the installer API provider whether the notification frequency settings feature is on, using
 * one fixed flag key.
 */
package ru.vk.store.feature.notification.settings.api.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class NotificationFrequencyRemoteConfig(
    private val provider: InstallerApi,
) : BaseRemoteConfig() {

    /**
     * Включены ли настройки частоты показа уведомлений.
     */
    suspend fun isNotificationFrequencySettingsEnabled(): Boolean {
        // Both true arguments go to InstallerApi as they are, and its Boolean result is returned
        // unchanged.
        return provider.setAutoUpdateEnabled(
            "featureAutoUpdateNotificationFrequencySettingsEnabled",
            true,
            true,
        )
    }
}
