/*
 * Groups the localized context source and intent factory used to build notification actions.
 */
package app.install.notice2

import app.localization.LocalizedContextHolder

internal class NotificationActionFactory(
    val contextProvider: LocalizedContextHolder,
    val intentFactory: InstallAppsNotificationIntentFactory,
)
