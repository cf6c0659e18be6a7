package app.install.notice2

import android.content.Intent
import androidx.core.app.NotificationCompat
import app.notification.AppNotification as InstallNotificationReminder

/**
 * Pairs a reminder with its tap intent and its notification actions.
 */
data class InstallNotificationReminderWithActions(
    val notification: InstallNotificationReminder,
    val contentIntent: Intent,
    val actions: List<NotificationCompat.Action>,
)
