package app.factory

import android.content.Context
import analytics.AnalyticsSender
import app.auth2.SecretStore
import app.feature.factory.AppDownloader
import app.install.allowance.InstallAllowanceFactory
import app.install.paths.InstalledAppRepository
import app.install.paths.InstalledAppsProvider
import app.util.ImageViewUtils
import app.util.lazyValue
import appinfo.AppInfoProvider
import applifecycle.AppLifecycle
import auth.Authentication
import cache.disk.api.CacheHandle
import com.google.android.gms.internal.play_billing.y1_2
import coroutines.CoroutineDispatchers
import deltapatch.DeltaPatchLib
import deltapatchresolver.DeltaPatchResolver
import deviceinfo.DeviceInfo
import deviceinfo.DeviceInfoLib
import featuretoggles.FeatureToggles
import ignoredupdates.IgnoredAppUpdatesRepository
import install.InstallAnalytics
import install.InstallDomain
import app.install.paths.InstalledAppsSource
import installer.Installer
import installer.InstallerEvents
import installer.InstallerLib
import installersession.InstallerSession
import installstate.InstallStateSource
import installtracking.InstallTracking
import json.JsonProvider
import language.LanguageLib
import lifecycleobserver.AppLifecycleObserver
import localization.LanguageProvider
import mobileservices.MobileServicesDetectorLib
import mobileservices.MobileServicesProvider
import networkfeature.NetworkSettingsFeature
import networksettings.NetworkSettings
import remotesettings.RemoteSettings
import ru.vk.store.feature.storeapp.install.api.domain.StoreAppInstallRemoteConfig
import ru.vk.store.feature.storeapp.install.impl.domain.CancelDownloadUseCase
import ru.vk.store.feature.storeapp.install.impl.domain.EnqueueInstallUseCase
import ru.vk.store.feature.storeapp.install.impl.domain.PerformClearingUseCase
import ru.vk.store.lib.mobileservicesdetector.MobileServicesDetectorRemoteConfig
import services.MobileServices
import storeapp.StoreAppFeature
import storeappsettings.StoreAppSettings
import tracer.Tracer
import tracker.AppInstallTracker
import updates.UpdateRequestSender
import updates.UpdateStatusSource

/**
 * Wires the store app install feature into one container that also serves as a CacheHandle.
 * Constructor parameters without val are not kept as properties and can only be read by the
 * initializers below.
 */
internal class StoreAppInstallComponent(
    val context: Context,
    installedAppFeature: InstalledAppsSource,
    val installedAppsRepository: InstalledAppRepository,
    val storeAppFeature: StoreAppFeature,
    val ignoredAppUpdatesRepository: IgnoredAppUpdatesRepository,
    val remoteSettings: RemoteSettings,
    val updateRequestSender: UpdateRequestSender,
    val updateStatusSource: UpdateStatusSource,
    val billingClient: y1_2,
    val appDownloader: AppDownloader,
    authentication: Authentication,
    val appInstallTracker: AppInstallTracker,
    deviceInfoLib: DeviceInfoLib,
    installAllowanceFactory: InstallAllowanceFactory,
    val installerSession: InstallerSession,
    val appLifecycle: AppLifecycle,
    val appLifecycleLib: AppLifecycleObserver,
    val installer: Installer,
    val installerLib: InstallerLib,
    val featureToggles: FeatureToggles,
    val installerEvents: InstallerEvents,
    val mobileServices: MobileServices,
    val networkSettings: NetworkSettings,
    val networkSettingsFeature: NetworkSettingsFeature,
    val analyticsSender: AnalyticsSender,
    mobileServicesDetectorLib: MobileServicesDetectorLib,
    val tracerLib: Tracer,
    languageLib: LanguageLib,
    secretStore: SecretStore,
    val languageProvider: LanguageProvider,
    val jsonProvider: JsonProvider,
    val appInfoProvider: AppInfoProvider,
    val coroutineDispatchers: CoroutineDispatchers,
    val deltaPatchLib: DeltaPatchLib,
    val deltaPatchResolver: DeltaPatchResolver,
) : CacheHandle {

    // Built eagerly from the parts of mobileServicesDetectorLib, so the remote config and secret
    // store are bound once, when the component is created.
    val mobileServicesDetector: MobileServicesProvider = MobileServicesProvider(
        remoteConfig = MobileServicesDetectorRemoteConfig(mobileServicesDetectorLib.primary.remoteConfigProvider),
        provider = mobileServicesDetectorLib.settings,
        secretStore = mobileServicesDetectorLib.store,
        context = mobileServicesDetectorLib.context
    )
    // Eager values are set in declaration order while the constructor runs, so each device info
    // and settings lookup happens once per component.
    val deviceInfo: DeviceInfo = deviceInfoLib.provideDeviceInfo()
    val storeAppSettings: StoreAppSettings = storeAppFeature.provideStoreAppSettings()
    // Created once here, so every consumer reading sessionLock through this component gets the
    // same instance.
    val sessionLock = ImageViewUtils()

    // installedAppFeature is not a property, so this initializer must capture it; nothing passed
    // the component can reach it.
    val installedAppsProvider: InstalledAppsProvider by lazyValue { InstalledAppsProvider(installedAppFeature) }

    // One shared InstallDomain; the three use case factories below all pass this same instance.
    val installDomain: InstallDomain by lazyValue { InstallDomain() }

    val omicron by lazyValue { OmicronDownloader() }

    // Members that take this are delegated to lazyValue rather than built in the constructor, so
    // they are not handed a component whose later fields are still unset. Keep new members that
    // receive this delegated the same way.
    val compatibilityCheckStub by lazyValue { CompatibilityCheck(this) }

    val installedAppInstalledOrUpdatedFeature by lazyValue { InstalledAppInstalledOrUpdatedFeature(this) }

    val installerWrapperStub by lazyValue { InstallerWrapperStub(this) }

    val packageInstaller by lazyValue { PackageInstaller(this) }

    val installStateSource: InstallStateSource by lazyValue { InstallStateSource(this) }

    val installerWrapperFactoryStub by lazyValue { InstallerWrapperFactoryStub(this) }

    val chooseInstallerHelper by lazyValue { ChooseInstallerHelper(this) }

    val lifecycle by lazyValue { AppLifecycleProxy(this) }

    val installAllowanceBroadcastReceiver by lazyValue { InstallAllowanceBroadcastReceiver(this) }

    val awaitInstallPermissionUseCase by lazyValue { AwaitInstallPermissionUseCase(this) }

    val registerPackageChangesUseCase by lazyValue { RegisterPackageChangesUseCase(this) }

    val storeAppInstallAnalyticsRepository by lazyValue { StoreAppInstallAnalyticsRepository(this) }

    val installAnalytics: InstallAnalytics by lazyValue { InstallAnalytics(this) }

    val storeAppInstallInteractor by lazyValue { StoreAppInstallInteractor(this) }

    // languageLib is handed over directly because, like installedAppFeature, it is only a
    // constructor parameter and not reachable through the component.
    val resolutionPresenter by lazyValue { ResolutionPresenter(languageLib, this) }

    val api by lazyValue { InstallApi(this) }

    val installTracking: InstallTracking by lazyValue { InstallTracking(this) }

    val initiallyInstalledAppsFactoryStub by lazyValue { InitiallyInstalledAppsFactory(this) }

    val dbProviderStub by lazyValue { DbProvider(this) }

    val maxPackagesToInstallIfNotEnoughMapper by lazyValue { MaxPackagesToInstallIfNotEnoughMapper(this) }

    val analyticsEventFactory by lazyValue { AnalyticsEventFactory(this) }

    val provideInstallInteractorFactory by lazyValue { InstallInteractorFactory(this) }

    val provideNotificationHelper by lazyValue { NotificationHelper(this) }

    val patchAnalyticsInteractor by lazyValue { PatchAnalyticsInteractor(this) }

    val provideVerifySignatureUseCase by lazyValue { VerifySignatureUseCase() }

    val cacheManagement by lazyValue { CacheManagement(this) }

    val monitoringRepository by lazyValue { MonitoringRepository() }

    val installMonitor by lazyValue { InstallMonitor(this) }

    val observeInstallProgressUseCase by lazyValue { ObserveInstallProgressUseCase() }

    val awaitSystemConfirmationUseCase by lazyValue { AwaitSystemConfirmationUseCase(this) }

    val executeSessionInstallUseCase by lazyValue { ExecuteSessionInstallUseCase(this) }

    val installErrorPostProcessHandler by lazyValue { InstallErrorPostProcessHandler() }

    val installErrorPostProcessor by lazyValue { InstallErrorPostProcessor(this) }

    val installerWrapper by lazyValue { InstallerWrapper(this) }

    // Wraps remoteSettings, so the values it reports come from that source rather than from
    // anything fixed here.
    val storeAppInstallRemoteConfig: StoreAppInstallRemoteConfig by lazyValue {
        StoreAppInstallRemoteConfig(remoteSettings)
    }

    val installedAppBeforePatchFactory by lazyValue { InstalledAppBeforePatchFactory(this) }

    val deltaPatchAnalyticsEventFactory by lazyValue { DeltaPatchAnalyticsEventFactory(this) }

    val repositoryFileSystemInstalledAppInfoRetriever by lazyValue { FileSystemInstalledAppInfoRetriever(this) }

    val provideDeltaPatchParamsSession by lazyValue { DeltaPatchParamsSession(this) }

    val patchAnalyticsRunner by lazyValue { PatchAnalyticsRunner() }

    val provideDeltaPatchParamsFactory by lazyValue { DeltaPatchParamsFactory() }

    val provideDeltaPatchAnalyticsSender by lazyValue { DeltaPatchAnalyticsSender(this) }

    val updateTaskFactoryProvider by lazyValue { UpdateTaskFactory(this) }

    val provideDeltaPatchManager by lazyValue { DeltaPatchManager(this) }

    val provideDeltaPatchResolver by lazyValue { PatchResolver(this) }

    val paramsSessionRepository by lazyValue { ParamsSessionRepository(this) }

    val installPermissionsProvider by lazyValue { InstallPermissionsProvider(this) }

    val appPostInstallActionPerformerFactory by lazyValue { AppPostInstallActionPerformerFactory(this) }

    val installerLoggingActor by lazyValue { InstallerLoggingActor(this) }

    val reinstallInteractor by lazyValue { ReinstallInteractor(this) }

    val awaitSystemConfirmationInteractActor by lazyValue { AwaitSystemConfirmationInteractor(this) }

    val provideDeltaPatchAnalyticsEventFactor by lazyValue { DeltaPatchAnalyticsEventFactor(this) }

    val provideScheduleJobFactory by lazyValue { ScheduleJobFactory(this) }

    val provideAntiVirusInteractor by lazyValue { AntiVirusInteractor(this) }

    val provideDialogInteractor by lazyValue { DialogInteractor(this) }

    val provideDialogDispatcher by lazyValue { DialogDispatcher(this) }

    val configureAndCreateInstalledAppDependency by lazyValue { InstalledAppDependencies(this) }

    val provideReDownloadInteractor by lazyValue { ReDownloadInteractor(this) }

    // Private, so classes that receive the component cannot reach it; only code inside this class
    // can use it.
    private val marketConnector by lazyValue { MarketConnector(this) }

    // Each call returns a new PerformClearingUseCase, but all of them work on the one shared
    // installDomain.
    public fun createInstallPolicyUseCase(): PerformClearingUseCase {
        return PerformClearingUseCase(installDomain)
    }

    // A new EnqueueInstallUseCase per call. The domain, repository and tracker are shared
    // component members, so separate instances see the same install state.
    public fun createInstallRequestUseCase(): EnqueueInstallUseCase {
        return EnqueueInstallUseCase(
            installInteractActor = installDomain,
            installedAppsRepository = installedAppsRepository,
            appInstallTracker = appInstallTracker,
        )
    }

    // Like the other factories, it returns a fresh use case bound to the shared installDomain.
    public fun createCancelDownloadUseCase(): CancelDownloadUseCase {
        return CancelDownloadUseCase(installDomain)
    }
}
