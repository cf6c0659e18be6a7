/*
 * Builds and wires the installer's objects from app dependencies, mostly as Lazy values created on
 * first use and then shared. The controller, the session worker factory and the Samsung worker
 * factory all read the same progress buffer and Lazy holders. The controller and the session
 * worker factory also read the same session installer, and both worker factories read the same
 * notification channel. Remote config toggles are wrapped so that a failing read answers its
 * default instead of throwing. Initializers run in declaration order. installWorkManager is built
 * eagerly and needs remoteConfig above it. installerImpl reads installStateTracker, declared
 * later, only when installerImpl is first used.
 */
package app.installer

import analytics2.AppDependencies
import android.app.NotificationManager
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import ru.vk.store.lib.installer.samsung.SamsungInstallWorker
import ru.vk.store.lib.installer.session.SessionInstallWorker
import app.auth.factories.RemoteConfigHolder
import app.device.info.DeviceModule
import app.install.allowance.InstallAllowanceFactory
import app.installer.worker.InstallStateMapper
import app.installer.worker.InstallWorkManager
import app.localization.LocalizationComponent
import app.schedule.ScheduleApplier
import app.util.createLazy
import app.installer.api.InstallerApi
import logging.AppLogger
import coroutines.CoroutineDispatchers
import kotlin.coroutines.cancellation.CancellationException
import app.install.error.InstallErrorParser
import app.install.ias.IasInstaller
import app.baseline.DexBaselineProfileTranscoder
import install.notification.InstallNotificationChannel
import install.notification.InstallNotificationFactory
import app.ui.factory.AppComponent
import notificationgroup.NotificationGroupLib
import ru.vk.store.lib.installer.domain.InstallerRemoteConfig
import app.installer.session.SessionInstaller

internal class InstallerModule(
    @JvmField val context: Context,
    private val config: RemoteConfigHolder,
    deviceInfoLib: DeviceModule,
    private val installerInfo: InstallAllowanceFactory,
    private val tracerLib: AppDependencies,
    private val dispatchers: CoroutineDispatchers,
    private val notificationManager: NotificationManager,
    private val notificationGroupLib: NotificationGroupLib,
    private val languageLib: LocalizationComponent,
    workManager: ScheduleApplier,
) : AppComponent {
    /**
     * Taken once from the device module and handed to the Samsung worker and to the availability
     * provider.
     */
    @JvmField val deviceInfo = deviceInfoLib.deviceInfoProvider

    /**
     * One buffer instance is shared by the controller, the IAS installer, the session installer
     * and the session worker.
     */
    val progressBuffer: Lazy<InstallProgressBuffer> =
        createLazy { InstallProgressBuffer() }

    /**
     * Any exception from a config read, other than cancellation, is logged and becomes the default value, so a failing
     * lookup never throws into the installer.
     */
    val remoteConfig: Lazy<InstallerRemoteConfig> =
        createLazy { InstallerRemoteConfig(InstallerRemoteConfigValueProvider(config.toggles)) }

    /**
     * Created once and shared with the IAS installer.
     */
    private val eventBus = InstallErrorParser()

    /**
     * Reading remoteConfig.value here forces remote config to be created as soon as the module is
     * constructed.
     */
    private val installWorkManager =
        InstallWorkManager(
            workManager = workManager,
            mapper = InstallStateMapper(),
            remoteConfig = remoteConfig.value,
        )

    /**
     * Created eagerly, unlike the notification channel below, and passed to both worker kinds.
     */
    @JvmField val installFileManager = InstallNotificationFactory(context)

    /** The notification group shared by the session and Samsung install workers. */
    @JvmField val registryLazy: Lazy<InstallNotificationChannel> =
        createLazy {
            InstallNotificationChannel(
                notificationGroupLib.idPool,
                notificationManager,
                languageLib.localizedContextHolder,
                notificationGroupLib.installingGroupInfo,
            )
        }

    /**
     * Reading progressBuffer.value inside the lambda delays buffer creation until the IAS
     * installer is first needed.
     */
    @JvmField val workManagerLazy: Lazy<IasInstaller> =
        createLazy { IasInstaller(context, progressBuffer.value, eventBus, InstallFileUriProvider(context)) }

    /**
     * Must not be read during construction: its lambda uses installStateTracker, which is
     * initialized after it.
     */
    val installerImpl: Lazy<InstallerControllerImpl> =
        createLazy {
            InstallerControllerImpl(
                installWorkManager = installWorkManager,
                repository = progressBuffer.value,
                installStateTracker = installStateTracker.value,
                nonFatalErrorSender = tracerLib.statsProvider,
            )
        }

    /** The session installer that the controller and the session install worker commit through. */
    val installStateTracker: Lazy<SessionInstaller> = createLazy { createSessionInstaller() }

    /** Receives the constraints results of the install constraints check. */
    val installStateBuffer = InstallStateBuffer()

    /**
     * Passing this during construction is only stored; the listener reads the module's Lazy values
     * when a worker is created.
     */
    @JvmField val installStateListener = InstallStateChangeListener(this)

    /** The worker factory for [SamsungInstallWorker] (OperationDispatcher's worker kind, which stays out of the build). */
    @JvmField val lifecycleObserver: (Context, WorkerParameters) -> ListenableWorker = { ctx, params ->
        SamsungInstallWorker(ctx, params, installFileManager, registryLazy.value, workManagerLazy.value, deviceInfo)
    }

    /**
     * A new provider is built on each call; its remote config comes from installerInfo, not from
     * this module's remoteConfig.
     */
    fun createPackageInfoProvider(): IasAvailabilityProvider =
        IasAvailabilityProvider(
            packageManager = context.packageManager,
            remoteConfig = installerInfo.remoteConfig,
            deviceInfoProvider = deviceInfo,
            ownPackageName = context.packageName,
        )

    /**
     * Returns a fresh session installer each call, not the shared installStateTracker instance.
     */
    fun createInstaller(): SessionInstaller = createSessionInstaller()

    /**
     * Each call builds a new installer with its own baseline profile transcoder, while reusing the
     * shared remote config and progress buffer.
     */
    fun createSessionInstaller(): SessionInstaller =
        SessionInstaller(
            context,
            remoteConfig.value,
            dispatchers,
            DexBaselineProfileTranscoder(context.contentResolver, dispatchers),
            tracerLib.statsProvider,
            progressBuffer.value,
        )
}

/** Reads the remote toggles; a read that throws (other than by cancellation) is logged and answers the default. */
private class InstallerRemoteConfigValueProvider(private val config: InstallerApi) : InstallerApi {

    /**
     * Runs read against the wrapped config. For example, if provideBoolean("k", false, true)
     * throws an IOException, the key is logged and false is returned.
     */
    private suspend fun <T> getValueOrNull(key: String, def: T, read: suspend InstallerApi.() -> T): T =
        try {
            config.read()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that cancelling the caller's coroutine is not masked as
            // a default value.
            throw e
        } catch (e: Exception) {
            AppLogger.setTag("InstallerModule")
            AppLogger.error(e, "Failed to get remote config value: $key")
            def
        }

    /**
     * Inside each lambda the receiver is the wrapped config, so the call goes to it rather than
     * recursing into this wrapper.
     */
    override suspend fun provideStringList(key: String, def: List<String>, remote: Boolean, separator: String) =
        getValueOrNull(key, def) { provideStringList(key, def, remote, separator) }
    override suspend fun provideBoolean(key: String, def: Boolean, remote: Boolean) =
        getValueOrNull(key, def) { provideBoolean(key, def, remote) }
    override suspend fun provideDouble(key: String, def: Double, remote: Boolean) =
        getValueOrNull(key, def) { provideDouble(key, def, remote) }
    override suspend fun provideLong(key: String, def: Long, remote: Boolean) =
        getValueOrNull(key, def) { provideLong(key, def, remote) }
    override suspend fun provideIntList(key: String, def: List<Int>, remote: Boolean, separator: String) =
        getValueOrNull(key, def) { provideIntList(key, def, remote, separator) }
    override suspend fun provideInt(key: String, def: Int, remote: Boolean) =
        getValueOrNull(key, def) { provideInt(key, def, remote) }
    override suspend fun provideString(key: String, def: String, remote: Boolean) =
        getValueOrNull(key, def) { provideString(key, def, remote) }
}

/**
 * The worker factory that WorkManager's delegating factory calls for [SessionInstallWorker]: it
 * hands the worker the installer module's shared buffer, session installer, notifications and
 * remote config.
 */
internal class InstallStateChangeListener(
    private val module: InstallerModule,
) : (Context, WorkerParameters) -> ListenableWorker {

    /**
     * Each WorkManager request for a session worker gets a new worker, built from the module's
     * shared buffer, installer, notifications and config.
     */
    override fun invoke(context: Context, params: WorkerParameters): ListenableWorker =
        SessionInstallWorker(
            context,
            params,
            module.progressBuffer.value,
            module.installStateTracker.value,
            module.installFileManager,
            module.registryLazy.value,
            module.remoteConfig.value,
        )
}
