package app.rustore.update2

import app.install.allowance.InstallAllowanceFactory
import analytics.events.AnalyticsReporter
import android.content.Context
import app.install.data.PreparePreApproveNetworkProvider
import app.factory.ClientProvider
import app.executor.SaveStatsSupplier
import app.executor.SendStatsSupplier
import collectors.GcFactory
import collectors.GcProvider
import com.google.android.gms.internal.play_billing.y1_2
import configs.RemoteConfigProvider
import coroutines.CoroutineDispatchers
import database.DbProvider
import delta.patch.DispatcherHolder
import delta.patch.GDiffPatcher
import deltapatch.PatchLazyFactory
import app.provider2.DependencyFactory
import deviceinfo.DelayFactory
import app.device.info.DeviceModule
import deviceinfo.FinalizeDownloadingFactory
import app.digest.FileHasher
import app.download2.DownloadRepository
import app.download2.DownloadStorage
import feature.FeatureFactory
import app.install.paths.InstalledAppRepository
import app.installer.InstallerController
import app.installer.InstallerModule
import app.lifecycle2.AppLifecycleHolder
import loaders.LoaderProvider
import app.localization.LocalizationComponent
import app.profile.inputs.InputProvider
import app.factory.ModelProvider
import network.ResponseProvider
import app.network.info.NetworkInfoProvider
import patching.ApplyPatchFactory
import app.install.data.PrepareDownloadProvider
import providers.NetworkProvider
import providers.PrepareRequestProvider
import providers.PrivacyProvider
import providers.UuidFactoryProvider
import app.auth.factories.RemoteConfigHolder
import app.rustore.update.RuStoreApkRepository
import ru.vk.store.feature.rustore.update.impl.data.SendBaselineStatusUseCase
import app.rustore.update.UuidFactory
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateRemoteConfig
import scheduling.UpdateScheduler
import services.ServiceSupplier
import session.secure.SessionSecureInterceptor
import app.installer.session.SessionInstaller
import app.logging.database.PagerFactory
import states.StateFactory
import states.StateSaveInterceptor
import app.flow.source.ItemFlowSource
import app.factory.ModuleProvider
import app.factory.MultiProvider
import app.market.ProviderTask
import storeappinstall.ServiceFactory
import app.factory.StoreAppInstallComponent
import app.factory.TaskProvider
import app.install.data2.TypedSupplier
import app.systemsearch.SwitchingSupplier
import tasks.ProviderFactory
import app.format.LocalizedStrings
import update.CancelUpdateDownloadingUseCase
import update.UpdateFetcher
import update.UpdateListener
import update.UpdateRepository
import updateapi.UpdateComponent
import app.logging.database.ConfigFactory
import updatefactories.ListenerFactory
import updatefactories.ProcessRequestFactory
import app.logging.database.UpdateComponentFactory
import rustore.update.process.RustoreUpdateDependencies
import util.BillingLib
import app.util.SerializationUtils
import app.worker.WorkManagerConfig

/**
 * Most dependencies are lazies made from a factory that gets a switch value and this component.
 * The factory receives this while construction is still running. If a value is read during
 * construction, any property it uses must already be declared above it.
 */
class UpdateDependencies(
    val context: Context,
    val workManager: hk0.b_2,
    val retrofit: qz.f0_2,
    val deviceLib: ResponseProvider,
    val networkLib: SessionSecureInterceptor,
    val settingsLib: FeatureFactory,
    val getRuStoreStatusFlowUseCase: gu.a_2<ItemFlowSource>,
    val languageLib: LocalizationComponent,
    val analyticsSender: AnalyticsReporter,
    remoteConfigHolder: RemoteConfigHolder,
    val authLib: InstallAllowanceFactory,
    deviceInfoLib: DeviceModule,
    val storageLib: InstalledAppRepository,
    val installer: InstallerController,
    val installerLib: InstallerModule,
    val featureLib: SessionInstaller,
    val policyLib: DownloadRepository,
    val serviceLib: DownloadStorage,
    deltaPatchLib: DispatcherHolder,
    val notificationLib: FileHasher,
    val permissionLib: NetworkInfoProvider,
    val billingLib: BillingLib,
    val appLifecycleLib: AppLifecycleHolder,
    val dispatchers: CoroutineDispatchers,
    val playBillingLib: y1_2,
    val workerConfig: WorkManagerConfig,
    val scheduleLib: UpdateScheduler,
    timeFormatterLib: LocalizedStrings,
    val storeAppInstallComponent: StoreAppInstallComponent,
) : UpdateComponent {

    /**
     * Read once at construction, so later changes to deviceInfoLib are not seen.
     */
    val deviceInfo = deviceInfoLib.deviceInfoProvider

    init {
        // Resolves the time formatter eagerly; the value itself is not kept.
        timeFormatterLib.stringsLazy.value
    }

    /**
     * Built at construction, unlike the lazies below. deltaPatchLib.dispatcher is read now.
     */
    val deltaPatch = GDiffPatcher(deltaPatchLib.dispatcher)
    /**
     * Backs getRemoteConfig. Its value is cast to RuStoreUpdateRemoteConfig on each call.
     */
    val remoteConfigLazy = SerializationUtils.createLazy(RemoteConfigProvider(1, remoteConfigHolder))
    val privacyProvider = SerializationUtils.createLazy(PrivacyProvider(3))
    val prepareRequestProvider = SerializationUtils.createLazy(PrepareRequestProvider(2))
    val typedSupplier = SerializationUtils.createLazy(TypedSupplier(2))
    val dbProvider = SerializationUtils.createLazy(DbProvider(1))
    val loaderProvider = SerializationUtils.createLazy(LoaderProvider(1))
    val dependencyFactory = SerializationUtils.createLazy(DependencyFactory(3, this))
    val moduleProvider = SerializationUtils.createLazy(ModuleProvider(1))
    val multiProvider = SerializationUtils.createLazy(MultiProvider(1, this))
    val taskProvider = SerializationUtils.createLazy(TaskProvider(3, this))
    val blurResultLazy = SerializationUtils.createLazy(BlurResultFactory(0, this))
    val updateApiLazy = SerializationUtils.createLazy(StateSaveInterceptor(4, this))
    val clientProvider = SerializationUtils.createLazy(ClientProvider(2, this))
    val providerTask = SerializationUtils.createLazy(ProviderTask(1, this))
    val providerFactory = SerializationUtils.createLazy(ProviderFactory(2, this))
    val modelProvider = SerializationUtils.createLazy(ModelProvider(2, this))
    val installRequestLazy = SerializationUtils.createLazy(ServiceFactory())
    val inputProvider = SerializationUtils.createLazy(InputProvider(3, this))
    val updateTaskLazy = SerializationUtils.createLazy(PrepareDownloadProvider(1, this))
    val networkProvider = SerializationUtils.createLazy(NetworkProvider(2))
    val serviceSupplier = SerializationUtils.createLazy(ServiceSupplier(4))
    val preApproveProvider = SerializationUtils.createLazy(PreparePreApproveNetworkProvider(2, this))
    val navigatorLazy = SerializationUtils.createLazy(UuidFactoryProvider(4))
    val finalizeDownloading = SerializationUtils.createLazy(FinalizeDownloadingFactory(2, this))
    val switchingSupplier = SerializationUtils.createLazy(SwitchingSupplier(2, this))
    val applyPatchLazy = SerializationUtils.createLazy(ApplyPatchFactory(1, this))
    val updateDomainLazy = SerializationUtils.createLazy(UpdateDomainFactory(0, this))
    val colorSchemeLazy = SerializationUtils.createLazy(ColorSchemeFactory(this))
    val gcProvider = SerializationUtils.createLazy(GcProvider(2, this))
    val gcFactory = SerializationUtils.createLazy(GcFactory(this, 1))
    val delayLazy = SerializationUtils.createLazy(DelayFactory(1, this))
    val delayRequestLazy = SerializationUtils.createLazy(DelayRequestFactory(0, this))
    val updateFactoryLazy = SerializationUtils.createLazy(UpdateFactory(0, this))
    /**
     * ComponentFactory case 0 reads updateStateInteractorLazy, applyPatchLazy, taskRepositoryLazy
     * and processRequestLazy. Each must produce the type cast to there.
     */
    val updateStateInteractorLazy = SerializationUtils.createLazy(UpdateComponentFactory(1, this))
    val processRequestLazy = SerializationUtils.createLazy(ProcessRequestFactory(1, this))
    val stateFactoryLazy = SerializationUtils.createLazy(StateFactory(2, this))
    val pagerFactoryLazy = SerializationUtils.createLazy(PagerFactory(2, this))
    val updateStatusLazy = SerializationUtils.createLazy(ConfigFactory(1, this))
    val updateManagerLazy = SerializationUtils.createLazy(ListenerFactory(this, 1))
    val updateConfigLazy = SerializationUtils.createLazy(CancelFactory(0, this))
    val updateStateLazy = SerializationUtils.createLazy(FetcherFactory(0, this))
    val stateProviderLazy = SerializationUtils.createLazy(StateProviderFactory(0, this))
    val uuidLazy = SerializationUtils.createLazy(UuidLazyFactory(this))
    val idAdapterLazy = SerializationUtils.createLazy(PatchLazyFactory(1, this))
    val taskRepositoryLazy = SerializationUtils.createLazy(UpdateTaskFactory(0, this))

    init {
        // This lazy is not stored, so nothing can reach it through this component later.
        SerializationUtils.createLazy(StatsSupplier(0, this))
    }

    val sendStatsSupplier = SerializationUtils.createLazy(SendStatsSupplier(2, this))
    val saveStatsSupplier = SerializationUtils.createLazy(SaveStatsSupplier(2, this))
    /**
     * Switch 0 makes this build a RuStoreUpdateProcessor from getRepository() and four of the
     * lazies above.
     */
    val componentFactoryLazy = SerializationUtils.createLazy(ComponentFactory(0, this))

    /**
     * The getters cast on every access. If a factory returns the wrong type, the
     * ClassCastException appears here, not at construction.
     */
    override val updateConfig: CancelUpdateDownloadingUseCase
        get() = updateConfigLazy.value as CancelUpdateDownloadingUseCase

    override fun getUpdateState(): UpdateFetcher = updateStateLazy.value as UpdateFetcher
    override fun getUpdateApi(): RuStoreApkRepository = updateApiLazy.value as RuStoreApkRepository
    override fun getUpdateTask(): RustoreUpdateDependencies = updateTaskLazy.value as RustoreUpdateDependencies
    override fun getRemoteConfig(): RuStoreUpdateRemoteConfig = remoteConfigLazy.value as RuStoreUpdateRemoteConfig
    override fun getUpdateStatus(): UpdateRepository = updateStatusLazy.value as UpdateRepository

    /**
     * Also the processor's first argument in ComponentFactory case 0. A change of type affects
     * both.
     */
    override fun getRepository(): SendBaselineStatusUseCase = installRequestLazy.value as SendBaselineStatusUseCase
    override fun getUpdateManager(): UpdateListener = updateManagerLazy.value as UpdateListener
    override fun getNavigator(): UuidFactory = navigatorLazy.value as UuidFactory
}
