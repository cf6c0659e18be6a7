/*
 * Builds the store app install feature's objects by hand. The constructor takes the platform,
 * network, analytics and installer dependencies, and each member builds one piece from them or
 * from other members. Most pieces sit behind Kotlin lazy delegates, so nothing is built until it
 * is first read. The default lazy is synchronized, so a piece reached through several paths, or
 * read from several threads at once, is still built only once and then shared. The
 * InstallRequestQueue and the ErrorReporter are created eagerly and handed to many consumers,
 * while each create method returns a new use case on every call.
 */
package app.factory

import android.content.Context
import analytics.events.AnalyticsReporter
import app.device.info.DeviceInfoProvider
import app.device.info.DeviceModule
import app.feature.factory.FeatureFactory
import app.install.paths.InstalledAppRepository
import app.appinfo.AppInfoProvider
import app.auth.factories.RemoteConfigHolder
import app.analytics2.InstallingAnalyticsEventsSender
import app.digest.FileHasher
import app.download2.DownloadRepository
import app.download2.DownloadStorage
import app.install.check.ValidateDownloadedFilesChecksumUseCase
import app.install.constraints.InstallConstraintsProvider
import app.install.data.ApkFileUtils
import app.install.data.DownloadStateMapper
import app.install.data.DownloadStatusBroadcaster
import app.install.data.InstallEventChannels
import app.install.data.InstallRequestQueue
import app.install.data.InstallStateProvider
import app.install.error.InstallStateProvider as InstallTracking
import app.install.data.InstallTaskDaoProvider
import app.install.data.InstallTaskRepository
import app.install.data.InstallTasksDataSource
import app.install.data.NoOpTag
import app.install.data2.AppLabelApi
import app.install.data2.AppLabelRepository
import app.install.data2.DownloadInfoApi
import app.install.data2.InstallFilesDataSource
import app.install.data2.InstallFilesStore
import app.install.data2.InstallInfoRepository
import app.install.data2.PatchFilesDataSource
import app.install.data2.PatchFilesStore
import app.install.download.DeltaInstallChecker
import app.install.download.PrepareDownloadUseCase
import app.install.flow.GetInitialInstallerTypeUseCase
import app.install.flow.InstallErrorHandler
import app.install.flow.InstallStatusObserver
import app.install.flow.InstallerVersionChecker
import app.install.flow.ObserveInstallConstraintsStatusUseCase
import app.install.paths.InstalledAppsSource
import app.install3.InstallFilesCleaner
import app.install6.InstallIntentFactory
import app.installer.InstallFileUriProvider
import app.installer.InstallerController
import app.installer.InstallerEnvironment
import app.installer.InstallerModule
import app.installer.session.SessionInstaller
import app.lifecycle2.AppLifecycleHolder
import app.lifecycle2.AppLifecycleObserver
import app.network.constraints.SuspendOperation
import app.network.info.NetworkInfoProvider
import app.util.PainterUtils
import app.util.ParcelHelper
import cache.disk.api.CacheHandle
import com.google.android.gms.internal.play_billing.y1_2
import coroutines.CoroutineDispatchers
import delta.patch.ZstdPatcher
import errors.ErrorReporter
import ignoredupdates.IgnoredAppUpdatesRepository
import javax.inject.Provider
import mobileservices.MobileServicesProvider
import retrofit2.Retrofit
import ru.vk.store.feature.storeapp.install.api.domain.StoreAppInstallRemoteConfig
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskMapper
import ru.vk.store.feature.storeapp.install.impl.domain.CancelDownloadUseCase
import ru.vk.store.feature.storeapp.install.impl.domain.EnqueueInstallUseCase
import ru.vk.store.feature.storeapp.install.impl.domain.ObserveInstallSuccessTasksUseCase
import ru.vk.store.feature.storeapp.install.impl.domain.PerformClearingUseCase
import ru.vk.store.feature.storeapp.install.impl.domain.PruneInstallJobs
import ru.vk.store.feature.storeapp.install.impl.domain.RestoreInstallTasksInteractor
import ru.vk.store.lib.installer.session.SessionStatusResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import ru.vk.store.feature.storeapp.install.impl.domain.StaleSessionCleaner
import ru.vk.store.feature.storeapp.install.impl.domain.StoreAppInstallInteractor
import ru.vk.store.lib.mobileservicesdetector.MobileServicesDetectorRemoteConfig
import app.install.flow.EnqueueInstallUseCase as EnqueueInstallFlowUseCase

/**
 * Wires the store app install feature into one container that also serves as a CacheHandle.
 * Constructor parameters without val are not kept as properties and can only be read by the
 * initializers below. The Java factories (app/factory, app/factories) read the members marked
 * @JvmField as fields, and the lazies by these names.
 */
internal class StoreAppInstallComponent(
    @JvmField val context: Context,
    val installedAppFeature: InstalledAppsSource,
    @JvmField val installedAppsRepository: InstalledAppRepository,
    @JvmField val ignoredAppUpdatesRepository: IgnoredAppUpdatesRepository,
    @JvmField val updateRequestSender: DownloadRepository,
    @JvmField val updateStatusSource: DownloadStorage,
    @JvmField val billingClient: y1_2,
    @JvmField val appDownloader: FeatureFactory,
    @JvmField val appInstallTracker: FileHasher,
    deviceInfoLib: DeviceModule,
    @JvmField val installerSession: RemoteConfigHolder,
    appLifecycleLib: AppLifecycleHolder,
    @JvmField val installer: InstallerController,
    @JvmField val installerLib: InstallerModule,
    @JvmField val featureToggles: SessionInstaller,
    @JvmField val networkSettings: NetworkInfoProvider,
    @JvmField val networkSettingsFeature: wu.Producer<SuspendOperation>,
    @JvmField val analyticsSender: AnalyticsReporter,
    @JvmField val retrofit: Retrofit,
    @JvmField val appInfoProvider: AppInfoProvider,
    @JvmField val coroutineDispatchers: CoroutineDispatchers,
) : CacheHandle {

    /**
     * This is the same object as context under a second field name; the line does not call
     * applicationContext or convert the context in any other way.
     */
    @JvmField val appContext: Context = context

    /**
     * This is read from deviceInfoLib once, at construction, because deviceInfoLib is only a
     * constructor parameter and cannot be reached afterwards.
     */
    @JvmField val deviceInfo: DeviceInfoProvider = deviceInfoLib.deviceInfoProvider

    /**
     * This is built eagerly from installerSession's toggles and passed to the analytics sender,
     * InstallInfoRepository and AppLabelRepository, so all three share one detector instance.
     */
    @JvmField val mobileServicesDetector: MobileServicesProvider =
        MobileServicesProvider(MobileServicesDetectorRemoteConfig(installerSession.toggles), context)

    /**
     * The lambda captures appLifecycleLib and reads its observer on each get(), so callers get
     * whatever that property returns at call time rather than a value fixed at construction.
     */
    @JvmField val lifecycleObserver: Provider<AppLifecycleObserver> = Provider { appLifecycleLib.observer }

    /**
     * One reporter serves the whole component: the constraints provider, the enqueue flow, the
     * success observer and the restore interactor all receive this instance.
     */
    private val errorReporter = ErrorReporter()

    /**
     * Each get() returns the errorReporter above; it never creates a new one.
     */
    @JvmField val tracer: Provider<ErrorReporter> = Provider { errorReporter }

    /**
     * This is built eagerly; its intent factory gets file URIs from an InstallFileUriProvider on
     * the same context.
     */
    @JvmField val installerEvents = InstallerEnvironment(context, InstallIntentFactory(InstallFileUriProvider(context)))

    /**
     * This is an InstallConstraintsProvider over installerLib's install state buffer;
     * observeInstallConstraintsStatusUseCase later pairs it with installDomain.
     */
    @JvmField val mobileServices =
        InstallConstraintsProvider(context, errorReporter, installerLib.installStateBuffer, coroutineDispatchers)

    // One shared InstallRequestQueue; the three use case factories below all pass this same instance.
    val installDomain: InstallRequestQueue = InstallRequestQueue()

    // Wraps the remote config toggles, so the values it reports come from that source rather than
    // from anything fixed here.
    val storeAppInstallRemoteConfig: StoreAppInstallRemoteConfig by lazy {
        // installerSession.get() runs only on the first read of this property, and later reads
        // reuse that same config object.
        StoreAppInstallRemoteConfig(installerSession.get())
    }

    /** The install states by package name, as the install task flow holds them. */
    @JvmField val lazyInstallStateSource: Lazy<InstallEventChannels> = lazy { InstallEventChannels() }

    /**
     * This is built over the InstallEventChannels that lazyInstallCache also receives, so the
     * state provider and the task repository share one set of channels; reading it builds
     * lazyInstallStateSource first.
     */
    @JvmField val lazyInstallStateMachine: Lazy<InstallStateProvider> = lazy { InstallStateProvider(lazyInstallStateSource.value) }

    /** The install states as features outside the install flow read them (ready-to-install, update errors). */
    val installTracking: InstallTracking get() = lazyInstallStateMachine.value

    /**
     * Task storage is a chain: this DAO provider feeds lazyInstallAnalytics, which feeds
     * lazyInstallCache. The first read of the cache builds all three.
     */
    @JvmField val lazyInstallTracking: Lazy<InstallTaskDaoProvider> = lazy { InstallTaskDaoProvider(context) }

    @JvmField val lazyInstallAnalytics: Lazy<InstallTasksDataSource> = lazy { InstallTasksDataSource(lazyInstallTracking.value) }

    @JvmField val lazyInstallCache: Lazy<InstallTaskRepository> = lazy {
        // A new InstallTaskMapper is made for the repository, but the channels are the shared
        // lazyInstallStateSource value.
        InstallTaskRepository(lazyInstallAnalytics.value, InstallTaskMapper(), lazyInstallStateSource.value)
    }

    val installStateSource: InstallFilesStore by lazy {
        // A single InstallFilesStore is shared by the analytics sender, download preparation,
        // delta checking, the error handler, the enqueue flow and the file cleaner; its data
        // source is given a ZstdPatcher on the component's dispatchers.
        InstallFilesStore(InstallFilesDataSource(context, ZstdPatcher(coroutineDispatchers)))
    }

    val installAnalytics: InstallingAnalyticsEventsSender by lazy {
        // Reading this also builds installStateSource. The download, delta, error, enqueue and
        // restore pieces all get this one sender.
        InstallingAnalyticsEventsSender(
            analyticsSender, deviceInfo, mobileServicesDetector, installerEvents, installedAppFeature,
            installedAppsRepository, ignoredAppUpdatesRepository, installStateSource,
        )
    }

    /**
     * storeAppInstallInteractor and restoreInstallTasksInteractor both take this single checker.
     */
    @JvmField val lazyInstallErrors: Lazy<InstallerVersionChecker> = lazy { InstallerVersionChecker(installedAppFeature) }

    @JvmField val lazyInstallPolicy: Lazy<PatchFilesDataSource> = lazy { PatchFilesDataSource(context) }

    @JvmField val lazyInstallInteractor: Lazy<PatchFilesStore> = lazy { PatchFilesStore(lazyInstallPolicy.value) }

    /**
     * This is the same Lazy object as lazyInstallInteractor, not a second delegate, so reading
     * either one builds and returns the same PatchFilesStore.
     */
    @JvmField val lazyInteractor: Lazy<PatchFilesStore> = lazyInstallInteractor

    /**
     * PrepareDownloadUseCase and DeltaInstallChecker share this one ApkFileUtils.
     */
    @JvmField val lazyInstallHandler: Lazy<ApkFileUtils> = lazy { ApkFileUtils() }

    @JvmField val lazyInstallMonitor: Lazy<InstallInfoRepository> = lazy {
        // retrofit.create runs inside the lazy, so the DownloadInfoApi proxy is made on first use
        // and then reused by both download preparation and delta checking.
        InstallInfoRepository(retrofit.create(DownloadInfoApi::class.java), mobileServicesDetector, deviceInfo)
    }

    /**
     * Only lazyInstallNotifier reads this, so the proxy is created only when app labels are first
     * needed.
     */
    @JvmField val lazyAppLabelApi: Lazy<AppLabelApi> = lazy { retrofit.create(AppLabelApi::class.java) }

    @JvmField val lazyInstallNotifier: Lazy<AppLabelRepository> = lazy {
        AppLabelRepository(lazyAppLabelApi.value, mobileServicesDetector, deviceInfo, ParcelHelper())
    }

    /** The download status broadcaster; lazyInstallPresenter maps it. */
    @JvmField val downloadStateMapper: Lazy<DownloadStatusBroadcaster> = lazy { DownloadStatusBroadcaster(appContext) }

    /**
     * This pairs the broadcaster with a NoOpTag; nothing else in the component reads this mapper.
     */
    @JvmField val lazyInstallPresenter: Lazy<DownloadStateMapper> = lazy { DownloadStateMapper(downloadStateMapper.value, NoOpTag()) }

    @JvmField val lazyInstallCallback: Lazy<PrepareDownloadUseCase> = lazy {
        // Reading this builds lazyInstallMonitor, installAnalytics, installStateSource,
        // lazyInstallInteractor, storeAppInstallRemoteConfig and lazyInstallHandler if they do not
        // exist yet; storeAppInstallInteractor and restoreInstallTasksInteractor then share the
        // result.
        PrepareDownloadUseCase(
            lazyInstallMonitor.value, installAnalytics, installDomain, installStateSource, lazyInstallInteractor.value,
            networkSettings, installedAppFeature, storeAppInstallRemoteConfig, featureToggles, networkSettingsFeature.a(),
            installedAppsRepository, lazyInstallHandler.value, billingClient,
        )
    }

    @JvmField val lazyChecksumValidator: Lazy<ValidateDownloadedFilesChecksumUseCase> = lazy {
        // This takes appInstallTracker, the FileHasher, together with the shared queue and the
        // dispatchers; only the restore interactor reads it.
        ValidateDownloadedFilesChecksumUseCase(installDomain, appInstallTracker, coroutineDispatchers)
    }

    /**
     * The type is inferred from the fully qualified DelayRequestUseCase, which is not imported;
     * only restoreInstallTasksInteractor reads it.
     */
    @JvmField val lazyDelayRequest = lazy { ru.vk.store.feature.storeapp.install.impl.domain.DelayRequestUseCase(installDomain) }

    @JvmField val lazyErrorHandler: Lazy<InstallErrorHandler> = lazy {
        // Like the checksum validator, this also receives appInstallTracker, together with the
        // shared files store, queue and analytics sender.
        InstallErrorHandler(installStateSource, installDomain, installAnalytics, installedAppFeature, installedAppsRepository, appInstallTracker)
    }

    @JvmField val lazyInstallEvents: Lazy<EnqueueInstallFlowUseCase> = lazy {
        // This is built over the installer controller and updateStatusSource with a new
        // PainterUtils. It is the aliased flow use case, not the EnqueueInstallUseCase returned by
        // the create methods.
        EnqueueInstallFlowUseCase(
            installer, installStateSource, PainterUtils(), installAnalytics, installedAppFeature, updateStatusSource,
            installDomain, errorReporter,
        )
    }

    @JvmField val lazyInstallState: Lazy<GetInitialInstallerTypeUseCase> = lazy {
        // createPackageInfoProvider() runs once, on first read, and the use case keeps the
        // provider from that call.
        GetInitialInstallerTypeUseCase(installerLib.createPackageInfoProvider(), installedAppsRepository)
    }

    @JvmField val lazyInstallQueue: Lazy<DeltaInstallChecker> = lazy {
        // This takes largely the same inputs as PrepareDownloadUseCase and shares its
        // InstallInfoRepository, ApkFileUtils and analytics sender instances.
        DeltaInstallChecker(
            installStateSource, lazyInstallMonitor.value, installDomain, installedAppFeature, installAnalytics,
            storeAppInstallRemoteConfig, networkSettingsFeature.a(), networkSettings, installedAppsRepository,
            lazyInstallHandler.value, billingClient,
        )
    }

    // The install flow's start (InstallFlowInitializer) takes these.
    val installStatusObserver by lazy { InstallStatusObserver(installer, installDomain, appDownloader.ruStoreInfoProvider) }

    val storeAppInstallInteractor by lazy {
        // The first read builds the enqueue flow, the installer type use case, download
        // preparation, the version checker and the delta checker, together with everything those
        // depend on.
        StoreAppInstallInteractor(
            storeAppInstallRemoteConfig, lazyInstallEvents.value, lazyInstallState.value, lazyInstallCallback.value,
            lazyInstallErrors.value, lazyInstallQueue.value,
        )
    }

    val installFilesCleaner by lazy { InstallFilesCleaner(installStateSource) }

    /**
     * This combines updateRequestSender, the DownloadRepository, with the installer controller.
     */
    val pruneInstallJobs by lazy { PruneInstallJobs(updateRequestSender, installer) }

    /**
     * This reads appDownloader.ruStoreInfoProvider, the same property installStatusObserver uses,
     * along with featureToggles.
     */
    val staleSessionCleaner by lazy { StaleSessionCleaner(featureToggles, appDownloader.ruStoreInfoProvider) }

    val observeInstallSuccessTasksUseCase by lazy {
        // Reading this builds lazyInstallStateMachine and therefore lazyInstallStateSource, if
        // they do not exist yet.
        ObserveInstallSuccessTasksUseCase(lazyInstallStateMachine.value, installedAppFeature, installDomain, errorReporter)
    }

    /** Scope of work that outlives one install flow step (abandoning stale sessions). */
    @JvmField val appScope: CoroutineScope = CoroutineScope(SupervisorJob() + coroutineDispatchers.io)

    /**
     * appScope is created eagerly with a SupervisorJob on the io dispatcher, so one failing child
     * launched by this interactor does not cancel the others.
     */
    val restoreInstallTasksInteractor by lazy {
        // This reuses the download preparation, version checker, checksum validator, delay, error
        // handler, queue and reporter instances, and builds its own SessionStatusResolver from
        // featureToggles and deviceInfo.
        RestoreInstallTasksInteractor(
            updateRequestSender, installer, installAnalytics, installedAppFeature, installedAppsRepository, deviceInfo, appScope,
            storeAppInstallRemoteConfig, lazyInstallCallback.value, featureToggles,
            SessionStatusResolver(featureToggles, deviceInfo), lazyInstallErrors.value,
            lazyChecksumValidator.value, lazyDelayRequest.value, lazyErrorHandler.value, installDomain, errorReporter,
        )
    }

    /**
     * This pairs the constraints provider with the shared queue.
     */
    val observeInstallConstraintsStatusUseCase by lazy { ObserveInstallConstraintsStatusUseCase(mobileServices, installDomain) }

    public fun createInstallPolicyUseCase(): PerformClearingUseCase {
        // Unlike the lazies, each call returns a new PerformClearingUseCase; only the queue inside
        // it is shared.
        return PerformClearingUseCase(installDomain)
    }

    public fun createInstallRequestUseCase(): EnqueueInstallUseCase {
        // Named arguments bind installDomain, installedAppsRepository and appInstallTracker to the
        // parameter names, so reordering those parameters in EnqueueInstallUseCase does not
        // silently swap them here.
        return EnqueueInstallUseCase(
            installRequestRepository = installDomain,
            signatureRepository = installedAppsRepository,
            featureFlags = appInstallTracker,
        )
    }

    /** The same use case under the name MainComponent asks for. */
    fun createEnqueueInstallUseCase(): EnqueueInstallUseCase = createInstallRequestUseCase()

    /**
     * Each call returns a new instance over the shared queue.
     */
    public fun createCancelDownloadUseCase(): CancelDownloadUseCase {
        return CancelDownloadUseCase(installDomain)
    }
}
