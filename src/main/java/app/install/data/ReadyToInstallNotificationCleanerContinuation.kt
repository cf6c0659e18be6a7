/*
 * Cancels three notification types in a fixed order, using the NotificationManagerWrapper held by
 * ReadyToInstallNotificationCleanerInitializer.
 */
package app.install.data

import ru.vk.store.feature.notifications.api.domain.RuStoreNotificationType

/**
 * Removes the app ready to install [RuStoreNotificationType.APP_READY_TO_INSTALL],
 * updates [RuStoreNotificationType.APPS_UPDATES] and installation complete
 * [RuStoreNotificationType.APP_INSTALLATION_COMPLETE] notifications.
 */
class ReadyToInstallNotificationCleanerContinuation(
    private val dependencies: ReadyToInstallNotificationCleanerInitializer,
) {
    /**
     * Nothing here is awaited beyond the cancel calls. They run in turn, and if one throws, the
     * remaining cancels are skipped.
     */
    suspend fun invokeSuspend() {
        dependencies.notificationManager.cancel(RuStoreNotificationType.APP_READY_TO_INSTALL)
        dependencies.notificationManager.cancel(RuStoreNotificationType.APPS_UPDATES)
        dependencies.notificationManager.cancel(RuStoreNotificationType.APP_INSTALLATION_COMPLETE)
    }
}
