package app.installer

import analytics2.AppDependencies
import android.app.NotificationManager
import android.content.Context
import app.auth.factories.RemoteConfigHolder
import app.device.info.DeviceModule
import app.install.OperationDispatcher
import app.install.allowance.InstallAllowanceFactory
import app.installer.worker.ErrorTypeMapping
import app.installer.worker.InstallWorkManager
import app.localization.LocalizationComponent
import app.schedule.ScheduleApplier
import app.util.createLazy
import coroutines.CoroutineDispatchers
import errorparsing.InstallErrorParser
import install.notification.InstallNotificationFactory
import installerlib.InstallerLib
import logging.AppLogger
import notificationgroup.NotificationGroupLib
import ru.vk.store.lib.installer.domain.InstallerRemoteConfig
import app.installer.session.SessionInstaller
import storage.KeyValueStorage

/**
 * Wires the installer parts. Most are lazy, but installWorkManager is built at construction.
 */
internal class InstallerModule(
    private val context: Context,
    private val config: RemoteConfigHolder,
    deviceInfoLib: DeviceModule,
    private val installerInfo: InstallAllowanceFactory,
    private val storage: KeyValueStorage,
    private val tracerLib: AppDependencies,
    private val dispatchers: CoroutineDispatchers,
    private val notificationManager: NotificationManager,
    private val notificationGroupLib: NotificationGroupLib,
    private val languageLib: LocalizationComponent,
    workManager: ScheduleApplier,
) : InstallerLib {
    /**
     * Only the provider is kept; deviceInfoLib itself is not stored.
     */
    private val deviceInfo = deviceInfoLib.deviceInfoProvider

    /**
     * One buffer is shared by the controller and the session installer, so progress from both
     * reaches the same place.
     */
    private val progressBuffer: Lazy<InstallProgressBuffer> =
        createLazy { InstallProgressBuffer() }

    private val installStateTracker: Lazy<InstallStateTracker> =
        createLazy { InstallStateTracker() }

    /**
     * Any exception from a config read is logged and becomes null, so a failing lookup never
     * throws into the installer.
     */
    private val remoteConfig: Lazy<InstallerRemoteConfig> =
        createLazy {
            InstallerRemoteConfig(
                valueProvider =
                InstallerRemoteConfigValueProvider(
                    getValueOrNull =
                    { remoteConfigValue ->
                        try {
                            when (remoteConfigValue) {
                                is BooleanRemoteConfigValue ->  config.getValue(remoteConfigValue)
                                is DurationRemoteConfigValue -> config.getValue(remoteConfigValue)
                                is DoubleRemoteConfigValue -> config.getValue(remoteConfigValue)
                                is IntRemoteConfigValue -> config.getValue(remoteConfigValue)
                                is LongRemoteConfigValue -> config.getValue(remoteConfigValue)
                                is StringRemoteConfigValue -> config.getValue(remoteConfigValue)
                            }
                        } catch (e: Exception) {
                            AppLogger.setTag("InstallerModule")
                            AppLogger.logError("Failed to get remote config value: $remoteConfigValue", e)
                            null
                        }
                    },
                ),
                batteryController = createBatteryResourceController(context),
            )
        }

    private val eventBus = InstallErrorParser()

    /**
     * Reading remoteConfig.value here forces remote config and the battery controller to be
     * created as soon as the module is constructed.
     */
    private val installWorkManager =
        InstallWorkManager(
            workManager = workManager,
            errorTypeMapping = ErrorTypeMapping(),
            remoteConfig = remoteConfig.value,
        )

    private val installFileManager = InstallNotificationFactory(context)

    private val installerSettings =
        createLazy {
            InstallerSettingsImpl(
                storage,
                languageLib.language,
                context.packageManager,
                notificationManager = notificationManager,
                notificationGroupLib = notificationGroupLib,
            ) { eventBus }
        }

    /**
     * This block reads installStateListener, which is set later in the constructor. It must not
     * run until construction has finished.
     */
    private val installerImpl: Lazy<InstallerControllerImpl> =
        createLazy {
            InstallerControllerImpl(
                context = context,
                remoteConfig = remoteConfig.value,
                coroutineContext = dispatchers.defaultDispatcher,
                installWorkManager = installWorkManager,
                sessionInstaller = createSessionInstaller(),
                repository = progressBuffer.value,
                installStateTracker = installStateTracker.value,
                nonFatalErrorSender = tracerLib.statsProvider,
                installSettings = installerSettings,
                notificationApi = installFileManager,
                installStateListener = installStateListener,
                packageInfoProvider = createPackageInfoProvider(),
            )
        }

    /**
     * Receives this before construction ends, while lifecycleObserver is still unset.
     */
    private val installStateListener = InstallStateChangeListener(this)

    private val lifecycleObserver = OperationDispatcher(2, this)

    /**
     * Each call returns a new provider.
     */
    fun createPackageInfoProvider(): IasAvailabilityProvider =
        IasAvailabilityProvider(
            packageManager = context.packageManager,
            installerRemoteConfig = installerInfo.remoteConfig,
            deviceInfoProvider = deviceInfo,
            applicationId = context.packageName,
        )

    /**
     * Each call creates a new SessionInstaller. installerImpl calls this once.
     */
    fun createSessionInstaller(): SessionInstaller =
        SessionInstaller(
            context,
            remoteConfig.value,
            dispatchers,
            storage,
            tracerLib.statsProvider,
            progressBuffer.value,
        )
}
