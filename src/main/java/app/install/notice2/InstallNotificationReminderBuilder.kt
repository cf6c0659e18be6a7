/*
 * Bundles the intent factory, localized context source and action factory that the reminder
 * controller reads.
 */
package app.install.notice2

import app.localization.LocalizedContextHolder

internal class InstallNotificationReminderBuilder(
    val notificationIntentFactory: InstallAppsNotificationIntentFactory,
    val contextProvider: LocalizedContextHolder,
    val notificationActionFactory: NotificationActionFactory,
)
