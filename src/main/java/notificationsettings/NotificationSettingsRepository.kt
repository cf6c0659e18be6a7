package notificationsettings

/**
 * The notification settings as the ready-to-install notice asks them: refresh() reloads them and
 * tells whether they let notifications through (app.notification.settings.NotificationSettingsRepositoryImpl).
 */
interface NotificationSettingsRepository {
    suspend fun refresh(): Boolean
}
