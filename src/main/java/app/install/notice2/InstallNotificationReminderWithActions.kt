package app.install.notice2

import android.content.Intent
import reminder.InstallNotificationReminder

/**
 * Pairs a reminder with its tap intent and its notification actions.
 */
data class InstallNotificationReminderWithActions(
    val notification: InstallNotificationReminder,
    val contentIntent: Intent,
    val actions: List<o4.n_2>,
)
