package app.di4

import android.app.Application
import app.install.notice2.InstallNotificationReminderBuilder
import app.install.notice2.InstallNotificationReminderController
import app.install.notice2.InstallNotificationReminderRenderer
import app.readytoinstall.GetReadyToInstallAppsFlowUseCase
import app.storeapp.StoreAppFeature
import app.util.createLazy
import ru.vk.store.feature.files.notification.NotificationManagerWrapper

/**
 * Builds the install-notice component's reminder controller, which the reminder worker runs, on
 * first use: store apps from the store-app feature, the notification and its layouts on the
 * application, the rest from the component.
 */
internal class StoreAppsFactory(
    private val dependencies: AppDependencies,
    private val storeAppFeature: StoreAppFeature,
    private val application: Application,
) {
    fun createLazy(): Lazy<InstallNotificationReminderController> = createLazy {
        InstallNotificationReminderController(
            dependencies.screenLazy.value as GetReadyToInstallAppsFlowUseCase,
            storeAppFeature.installStore(),
            dependencies.installedApps,
            dependencies.componentLazy.value as InstallNotificationReminderBuilder,
            InstallNotificationReminderRenderer(application),
            NotificationManagerWrapper(application),
        )
    }
}
