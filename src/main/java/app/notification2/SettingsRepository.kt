package app.notification2

import kotlinx.coroutines.flow.Flow as f_2

interface SettingsRepository {
    /**
     * Observing does not suspend, while updateSettings suspends and takes no arguments.
     */
    fun observeSettings(): f_2<NotificationSettings>
    suspend fun updateSettings()
}
