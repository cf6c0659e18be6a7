/*
 * Exposes notification settings as a Flow and offers a suspending call that updates them.
 */
package app.notification2

import kotlinx.coroutines.flow.Flow

interface SettingsRepository {
    fun observeSettings(): Flow<NotificationSettings>
    suspend fun updateSettings()
}
