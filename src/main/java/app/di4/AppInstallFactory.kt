package app.di4

import app.auth.factories.RemoteConfigHolder
import app.factory.StoreAppInstallComponent
import app.install.notice.AppIxvoZaDao
import app.notification.ContextProviderHolder
import app.readytoinstall.GetReadyToInstallAppsFlowUseCase
import app.storeapp.StoreAppFeature
import app.util.createLazy
import notificationsettings.NotificationSettingsRepository
import ru.vk.store.feature.files.notification.NotificationManagerWrapper
import ru.vk.store.feature.storeapp.install.notice.impl.domain.StoreAppIxvoZaRemoteConfig
import ru.vk.store.feature.storeapp.install.notice.impl.presentation.ReadyToInstallAppObserver

/**
 * Builds the ready-to-install notifier of the install-notice component on first use: store apps
 * from the store-app feature, install states, installed apps and the error reporter from the
 * install component, the reminder delay from the remote config, the rest from the component.
 */
internal class AppInstallFactory(
    private val dependencies: AppDependencies,
    private val storeAppFeature: StoreAppFeature,
    private val factoryContext: StoreAppInstallComponent,
    private val remoteConfig: RemoteConfigHolder,
) {
    fun createLazy(): Lazy<ReadyToInstallAppObserver> = createLazy {
        val notificationManagerWrapper = NotificationManagerWrapper(factoryContext.context)
        ReadyToInstallAppObserver(
            dependencies.screenLazy.value as GetReadyToInstallAppsFlowUseCase,
            ContextProviderHolder(dependencies.language.localizedContextHolder),
            storeAppFeature.storeAppRepository,
            dependencies.serviceLazy.value as AppIxvoZaDao,
            factoryContext.installedAppFeature,
            dependencies.appLifecycleHolder.observer,
            notificationManagerWrapper,
            notificationManagerWrapper,
            dependencies.appsRepository,
            // The settings repository (NotificationSettingsRepositoryImpl) also answers the notice.
            dependencies.appInstallsRepository as NotificationSettingsRepository,
            dependencies.ignoredAppUpdatesRepository,
            factoryContext.installTracking,
            StoreAppIxvoZaRemoteConfig(remoteConfig.toggles),
            dependencies.workManager,
            factoryContext.tracer.get(),
        )
    }
}
