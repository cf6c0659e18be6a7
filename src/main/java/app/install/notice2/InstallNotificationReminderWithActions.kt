/*
 * Bundles a reminder notification with the intent it opens on tap and its action buttons.
 */
package app.install.notice2

import android.content.Intent
import androidx.core.app.NotificationCompat
import app.notification.AppNotification

data class InstallNotificationReminderWithActions(
    val notification: AppNotification,
    val contentIntent: Intent,
    val actions: List<NotificationCompat.Action>,
)
