/*
 * Supplies the dependencies of the update feature as ComponentDependencies. Constructor arguments
 * are stored, two values are resolved from the device and install-allowance factories at
 * construction, and eleven services are built lazily. Most lazy blocks pass this component to a
 * factory, so each service is created on first access and can pull the others from here; the retry
 * policy and clock come from factories that take no arguments. The remote config holder is not
 * stored and is reached only from the init block.
 */
package app.update2

import analytics.events.AnalyticsReporter
import analytics2.AppDependencies
import android.content.Context
import app.auth.factories.RemoteConfigHolder
import app.core.contract.ComponentDependencies
import app.device.info.DeviceInfoProvider
import app.device.info.DeviceModule
import app.install.allowance.InstallAllowanceFactory
import app.install.allowance.InstallAllowanceTypesProvider
import app.install.presentation.UpdateServiceFactory
import app.install.presentation.WorkQueueFactory
import app.notification2.NotificationFrequencyVariant
import app.providers.CellReviewReactionProvider
import app.session.factory.ServiceFactory
import app.ui.button.DestinationProvider
import app.ui.indication.ActionRunner
import app.ui.indication.IndicationUpdater
import app.util.SerializationUtils
import autoupdate.AutoUpdateEnabledRepository
import app.avatar.border.Provider
import coroutines.CoroutineDispatchers
import scheduling.PeriodicCheckSchedulerFactory
import ui2.ViewFactory

class UpdateComponent(
    val applicationContext: Context,
    val analyticsSender: AnalyticsReporter,
    val coroutineDispatchers: CoroutineDispatchers,
    installAllowanceFactory: InstallAllowanceFactory,
    deviceInfoLib: DeviceModule,
    getNotificationFrequencyVariantUseCase: Provider<NotificationFrequencyVariant>,
    autoUpdateEnabledRepository: Provider<AutoUpdateEnabledRepository>,
    remoteConfigHolder: RemoteConfigHolder,
    val tracerLib: AppDependencies,
) : ComponentDependencies {
    /**
     * These are kept as the given providers without being called, so consumers decide when to
     * obtain the frequency variant and the auto-update repository.
     */
    val notificationFrequency: Provider<NotificationFrequencyVariant> = getNotificationFrequencyVariantUseCase
    val autoUpdateRepository: Provider<AutoUpdateEnabledRepository> = autoUpdateEnabledRepository
    /**
     * Both values are obtained eagerly, so constructing this component calls into the device and
     * install-allowance libraries.
     */
    val deviceInfo: DeviceInfoProvider = deviceInfoLib.provideDeviceInfoProvider()
    val connectivity: InstallAllowanceTypesProvider = installAllowanceFactory.createInstallAllowanceTypesProvider()

    /**
     * Each factory receives this component, so a service may depend on other fields here, and the
     * order of first access decides which services get built.
     */
    val updateService: Lazy<UpdateService> = SerializationUtils.createLazy { UpdateServiceFactory(this).createUpdateService() }
    val notificationsService: Lazy<NotificationsService> = SerializationUtils.createLazy { IndicationUpdater(this).createNotificationsService() }
    val downloadService: Lazy<DownloadService> = SerializationUtils.createLazy { DownloadServiceFactory(this).createDownloadService() }
    val installService: Lazy<InstallService> = SerializationUtils.createLazy { ActionRunner(this).createInstallService() }
    val cleanupService: Lazy<CleanupService> = SerializationUtils.createLazy { CleanupServiceFactory(this).createCleanupService() }
    val scheduler: Lazy<PeriodicCheckScheduler> = SerializationUtils.createLazy { PeriodicCheckSchedulerFactory(this).getPeriodicCheckScheduler() }
    val retryPolicy: Lazy<UpdateRetryPolicy> = SerializationUtils.createLazy { DestinationProvider().createUpdateRetryPolicy() }
    val clock: Lazy<Clock> = SerializationUtils.createLazy { CellReviewReactionProvider().createClock() }
    val workQueue: Lazy<UpdateWorkQueue> = SerializationUtils.createLazy { WorkQueueFactory(this).createUpdateWorkQueue() }
    val profileStore: Lazy<UpdateHistoryStore> = SerializationUtils.createLazy { ViewFactory(this).createUpdateHistoryStore() }
    val pushHandler: Lazy<UpdatePushMessageHandler> = SerializationUtils.createLazy { ServiceFactory(this).createUpdatePushMessageHandler() }

    // These lazies are created but not kept
    init {
        // The init block runs after the property initializers above, so the captured this already
        // has its fields set; remoteConfigHolder is reachable here only as a constructor
        // parameter.
        SerializationUtils.createLazy { SettingsFactory(this).createAutoUpdateSettingsDomainStore() }
        SerializationUtils.createLazy { RemoteConfigSyncFactory(this, remoteConfigHolder).getRemoteConfigSync() }
    }

}
