/*
 * Holds the lifecycle observer and notification manager;
 * ReadyToInstallNotificationCleanerContinuation reads notificationManager from it.
 */
package app.install.data

import app.lifecycle2.AppLifecycleObserver
import ru.vk.store.feature.files.notification.NotificationManagerWrapper

class ReadyToInstallNotificationCleanerInitializer(
    val appLifecycleObserver: AppLifecycleObserver,
    val notificationManager: NotificationManagerWrapper,
)
