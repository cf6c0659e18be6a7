/*
 * Assembles the store app's self-update feature from constructor-supplied libraries: Retrofit
 * APIs, DataStore-backed repositories, use cases and interactors, each held in a lazy from
 * SerializationUtils.createLazy. The UpdateComponent getters at the bottom cast those lazy values
 * to their declared types. Most builders call the getters rather than the lazies, so one instance
 * of each shared piece (queue, remote config, APK repository, analytics reporter, UuidFactory)
 * feeds everything. Use cases flow into ProcessUpdateRequestInteractor, which componentFactoryLazy
 * joins with the task repository, install checker and state interactor into
 * RustoreUpdateInitializer. Only deviceInfo, the init block, deltaPatch, eventsLib and
 * ruStoreInfoProvider do work at construction, in declaration order.
 */
package app.rustore.update2

import app.install.allowance.InstallAllowanceFactory
import analytics.events.AnalyticsReporter
import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import app.rustore.update.LastViewedVersionSerializer
import app.rustore.update.RuStoreLastViewedVersionRepository
import app.rustore.update.RuStoreUpdateTaskSerializer
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateStateInteractor
import ru.vk.store.feature.rustore.update.impl.domain.UpdateInstallChecker
import ru.vk.store.feature.rustore.update.impl.presentation.PeriodicAutoUpdateScheduler
import ru.vk.store.lib.installer.session.SessionStatusResolver
import rustore.update.process.RustoreUpdateInitializer
import com.google.android.gms.internal.play_billing.y1_2
import coroutines.CoroutineDispatchers
import delta.patch.DispatcherHolder
import app.device.info.DeviceModule
import app.digest.FileHasher
import app.download2.DownloadRepository
import app.download2.DownloadStorage
import app.feature.factory.FeatureFactory
import app.install.paths.InstalledAppRepository
import app.installer.InstallerController
import app.installer.InstallerModule
import app.lifecycle2.AppLifecycleHolder
import app.localization.LocalizationComponent
import network.ResponseProvider
import app.network.info.NetworkInfoProvider
import app.auth.factories.RemoteConfigHolder
import app.rustore.update.InstallRequestQueue
import app.rustore.update.NetworkVersionInfoMapper
import app.rustore.update.PatchInfoMapper
import app.rustore.update.PatchingErrorWorkData
import app.rustore.update.RuStoreApkInfoApi
import app.rustore.update.RuStoreApkInfoMapper
import app.rustore.update.RuStoreApkInfoRepository
import app.rustore.update.RuStoreApkInfoV3Api
import app.rustore.update.RuStoreApkRepository
import app.rustore.update.RuStoreNewVersionApi
import app.rustore.update.RuStoreTaskDataSource
import app.rustore.update.RuStoreUpdateRepositoryImpl
import app.rustore.update.RuStoreUpdateStatusMapper
import app.rustore.update.RuStoreVersionInfoRepository
import app.rustore.update.UpdateInfoMapper
import app.rustore.update.UpdateTypeMapper
import app.rustore.update.UuidFactory
import app.rustore.update3.GetInitialInstallerTypeUseCase
import app.rustore.update3.GetUpdateStateUseCaseImpl
import app.rustore.update3.SilentUpdateRuStoreInteractor
import app.rustore.update3.SilentUpdateTypeResolver
import app.state6.ConcurrentStateMap
import ru.vk.store.feature.rustore.update.impl.data.PatchWorkRepository
import ru.vk.store.feature.rustore.update.impl.data.UpdateTypeHolder
import ru.vk.store.feature.rustore.update.impl.domain.ApplyPatchUseCase
import ru.vk.store.feature.rustore.update.impl.domain.CancelUpdateUseCase
import ru.vk.store.feature.rustore.update.impl.domain.DelayRequestUseCase
import ru.vk.store.feature.rustore.update.impl.domain.DownloadUseCase
import ru.vk.store.feature.rustore.update.impl.domain.InstallErrorCallback
import ru.vk.store.feature.rustore.update.impl.domain.InstallErrorHandler
import ru.vk.store.feature.rustore.update.impl.domain.InstallUseCase
import ru.vk.store.feature.rustore.update.impl.domain.ProcessUpdateRequestInteractor
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateProcess
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateRemoteConfig
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateStarter
import ru.vk.store.feature.rustore.update.impl.domain.StartDownloadUseCase
import rustore.update.process.UpdateAnalyticsConfig
import rustore.update.process.UpdateAnalyticsHolder
import rustore.update.process.UpdateAnalyticsReporter
import rustoreupdate.ProcessSaveDownloadedApkUseCase
import session.secure.SessionSecureInterceptor
import app.installer.session.SessionInstaller
import app.flow.source.ItemFlowSource
import app.factory.StoreAppInstallComponent
import app.format.LocalizedStrings
import update.CancelUpdateDownloadingUseCase
import update.UpdateFetcher
import update.UpdateListener
import update.UpdateRepository
import updateapi.UpdateComponent
import util.BillingLib
import app.util.SerializationUtils
import app.schedule.ScheduleApplier
import app.worker.WorkManagerConfig

/**
 * Most dependencies are lazies built from this component on first access. If a value is read
 * during construction, any property it uses must already be declared above it.
 */
internal class UpdateDependencies(
    @JvmField val context: Context,
    @JvmField val workManager: ScheduleApplier,
    @JvmField val retrofit: retrofit2.Retrofit,
    val deviceLib: ResponseProvider,
    val networkLib: SessionSecureInterceptor,
    val settingsLib: FeatureFactory,
    val getRuStoreStatusFlowUseCase: javax.inject.Provider<ItemFlowSource>,
    val languageLib: LocalizationComponent,
    val analyticsSender: AnalyticsReporter,
    remoteConfigHolder: RemoteConfigHolder,
    val authLib: InstallAllowanceFactory,
    deviceInfoLib: DeviceModule,
    val storageLib: InstalledAppRepository,
    val installer: InstallerController,
    @JvmField val installerLib: InstallerModule,
    @JvmField val featureLib: SessionInstaller,
    @JvmField val policyLib: DownloadRepository,
    val serviceLib: DownloadStorage,
    deltaPatchLib: DispatcherHolder,
    val notificationLib: FileHasher,
    val permissionLib: NetworkInfoProvider,
    val billingLib: BillingLib,
    val appLifecycleLib: AppLifecycleHolder,
    val dispatchers: CoroutineDispatchers,
    val playBillingLib: y1_2,
    @JvmField val workerConfig: WorkManagerConfig,
    @JvmField val scheduleLib: ProcessSaveDownloadedApkUseCase,
    timeFormatterLib: LocalizedStrings,
    val storeAppInstallComponent: StoreAppInstallComponent,
) : UpdateComponent {

    /**
     * Resolved at construction, before the init block runs; silentUpdateTypeResolver later passes
     * it to SilentUpdateTypeResolver.
     */
    val deviceInfo = deviceInfoLib.deviceInfoProvider

    init {
        // Resolves the time formatter eagerly; the value itself is not kept.
        timeFormatterLib.strings
    }

    /**
     * Built at construction, unlike the lazies below. deltaPatchLib's patcher is built now.
     */
    val deltaPatch = deltaPatchLib.lazyPatcher.value
    /**
     * remoteConfigHolder is a plain constructor parameter, so only this lambda keeps it. Its
     * toggles are read when the config is first requested through getRemoteConfig(), which most
     * builders below call.
     */
    val remoteConfigLazy = SerializationUtils.createLazy { RuStoreUpdateRemoteConfig(remoteConfigHolder.toggles) }
    /**
     * The same FileHasher as notificationLib under a second name; RuStoreUpdateProcess and
     * ProcessUpdateRequestInteractor receive it from here.
     */
    @JvmField val eventsLib = notificationLib
    /**
     * Taken from settingsLib once at construction, then passed as the same object to every builder
     * below that needs it.
     */
    val ruStoreInfoProvider = settingsLib.ruStoreInfoProvider
    /**
     * Returned by getRepository(). The starter, cancel, delay, process, download, patch,
     * install-error, callback, checker and initializer builders all receive this one queue, so its
     * state is shared across the update flow.
     */
    val installRequestLazy = SerializationUtils.createLazy { InstallRequestQueue() }
    /**
     * Holds the UuidFactory object itself, which getNavigator() hands out.
     */
    val navigatorLazy = SerializationUtils.createLazy { UuidFactory }
    val updateApiLazy = SerializationUtils.createLazy { RuStoreApkRepository(context, dispatchers, getRemoteConfig()) }
    /**
     * The analytics reporter gets its own UpdateTypeMapper, separate from the one in
     * updateTypeLazy.
     */
    val updateTaskLazy = SerializationUtils.createLazy { UpdateAnalyticsReporter(analyticsSender, UpdateTypeMapper(), UpdateAnalyticsConfig()) }
    /**
     * Retrofit builds the service proxy from the interface. The repository below reads this lazy,
     * while RuStoreApkInfoV3Api is created inline only when that repository is built.
     */
    val apkInfoApiLazy = SerializationUtils.createLazy { retrofit.create(RuStoreApkInfoApi::class.java) }
    @JvmField val newVersionApi = SerializationUtils.createLazy { retrofit.create(RuStoreNewVersionApi::class.java) }
    val apkInfoRepositoryLazy = SerializationUtils.createLazy {
        RuStoreApkInfoRepository(apkInfoApiLazy.value as RuStoreApkInfoApi, retrofit.create(RuStoreApkInfoV3Api::class.java), RuStoreApkInfoMapper(), UpdateInfoMapper, getRemoteConfig())
    }
    @JvmField val versionInfoMapper = SerializationUtils.createLazy { NetworkVersionInfoMapper() }
    @JvmField val stateMap = SerializationUtils.createLazy { ConcurrentStateMap() }
    /**
     * Reading this also builds the new-version API, the mapper and the state map.
     * getUpdateStatus() returns it for updateStateLazy and silentUpdateInteractorLazy.
     */
    val updateStatusLazy = SerializationUtils.createLazy {
        RuStoreVersionInfoRepository(newVersionApi.value as RuStoreNewVersionApi, ruStoreInfoProvider, languageLib.getLocalizedContextHolder(), versionInfoMapper.value, getRemoteConfig(), stateMap.value)
    }
    val updateManagerLazy = SerializationUtils.createLazy { RuStoreUpdateStarter(getRepository()) }
    val updateConfigLazy = SerializationUtils.createLazy { CancelUpdateUseCase(getRepository()) }
    /**
     * Shared with taskRepositoryLazy through UpdateTypeHolder.
     */
    @JvmField val updateTypeLazy = SerializationUtils.createLazy { UpdateTypeMapper() }
    /**
     * When the file is corrupted, the handler replaces its contents with the serializer's default
     * value instead of failing reads. Android DataStore allows only one active instance per file
     * in a process, so this file must be opened through this lazy alone.
     */
    @JvmField val dataStore = SerializationUtils.createLazy {
        DataStoreFactory.create(
            serializer = LastViewedVersionSerializer,
            corruptionHandler = ReplaceFileCorruptionHandler { LastViewedVersionSerializer.defaultValue },
            produceFile = { context.dataStoreFile("rustore_install_status_viewed") },
        )
    }
    /**
     * Same pattern over a separate file that holds the update task.
     */
    val taskDataStoreLazy = SerializationUtils.createLazy {
        DataStoreFactory.create(
            serializer = RuStoreUpdateTaskSerializer,
            corruptionHandler = ReplaceFileCorruptionHandler { RuStoreUpdateTaskSerializer.defaultValue },
            produceFile = { context.dataStoreFile("rustore_update_task_data") },
        )
    }
    /**
     * Reading it opens the task DataStore. It is passed to UpdateInstallChecker and, through
     * ComponentFactory or componentFactoryLazy, to RustoreUpdateInitializer.
     */
    val taskRepositoryLazy = SerializationUtils.createLazy {
        RuStoreUpdateRepositoryImpl(RuStoreTaskDataSource(taskDataStoreLazy.value, UpdateTypeHolder(updateTypeLazy.value)), RuStoreUpdateStatusMapper())
    }
    val patchInfoMapperLazy = SerializationUtils.createLazy { PatchInfoMapper() }
    val patchingErrorMapperLazy = SerializationUtils.createLazy { PatchingErrorWorkData }
    /**
     * Patch work is scheduled through workManager; ApplyPatchUseCase and the state interactor
     * share this repository.
     */
    @JvmField val patchWorkRepository = SerializationUtils.createLazy { PatchWorkRepository(workManager, patchInfoMapperLazy.value, patchingErrorMapperLazy.value) }
    /**
     * Shared by the start-download, download and patch use cases.
     */
    @JvmField val initialInstallerTypeUseCase = SerializationUtils.createLazy {
        GetInitialInstallerTypeUseCase(installerLib.createPackageInfoProvider(), ruStoreInfoProvider, storageLib)
    }
    /**
     * Feeds the periodic scheduler that saveStatsSupplier builds.
     */
    @JvmField val silentUpdateTypeResolver = SerializationUtils.createLazy {
        SilentUpdateTypeResolver(authLib.createInstallAllowanceTypesProvider(), getRemoteConfig(), deviceInfo)
    }
    @JvmField val delayRequestUseCase = SerializationUtils.createLazy { DelayRequestUseCase(getRepository()) }
    @JvmField val ruStoreUpdateProcess = SerializationUtils.createLazy {
        RuStoreUpdateProcess(apkInfoRepositoryLazy.value, getRepository(), getRemoteConfig(), getUpdateApi(), eventsLib, getUpdateTask(), getNavigator(), playBillingLib)
    }
    @JvmField val startDownloadUseCase = SerializationUtils.createLazy {
        StartDownloadUseCase(policyLib, getUpdateApi(), getRepository(), ruStoreInfoProvider, getNavigator(), getUpdateTask(), initialInstallerTypeUseCase.value, serviceLib)
    }
    /**
     * Takes exactly the same arguments, in the same order, as StartDownloadUseCase above.
     */
    @JvmField val downloadUseCase = SerializationUtils.createLazy {
        DownloadUseCase(policyLib, getUpdateApi(), getRepository(), ruStoreInfoProvider, getNavigator(), getUpdateTask(), initialInstallerTypeUseCase.value, serviceLib)
    }
    @JvmField val installUseCase = SerializationUtils.createLazy { InstallUseCase(installer, ruStoreInfoProvider, getUpdateApi(), getNavigator(), getUpdateTask()) }
    @JvmField val applyPatchUseCase = SerializationUtils.createLazy {
        ApplyPatchUseCase(patchWorkRepository.value, getUpdateTask(), getRepository(), initialInstallerTypeUseCase.value, serviceLib, getUpdateApi(), getNavigator())
    }
    @JvmField val installErrorHandler = SerializationUtils.createLazy { InstallErrorHandler(getUpdateApi(), getRepository(), getUpdateTask()) }
    /**
     * Returned by getUpdateState(), cast to UpdateFetcher.
     */
    val updateStateLazy = SerializationUtils.createLazy {
        GetUpdateStateUseCaseImpl(getUpdateStatus(), ruStoreInfoProvider, UpdateAnalyticsHolder(analyticsSender), scheduleLib)
    }
    val silentUpdateInteractorLazy = SerializationUtils.createLazy { SilentUpdateRuStoreInteractor(getUpdateStatus(), ruStoreInfoProvider, getUpdateManager()) }
    val installErrorCallbackLazy = SerializationUtils.createLazy { InstallErrorCallback(getRepository()) }
    /**
     * Creates its SessionStatusResolver over installerLib.createInstaller(). Besides this
     * feature's own remote config, it takes the store-app install remote config from
     * storeAppInstallComponent.
     */
    val updateStateInteractorLazy = SerializationUtils.createLazy {
        RuStoreUpdateStateInteractor(
            delayRequestUseCase.value, policyLib, getRepository(), ruStoreInfoProvider, featureLib, patchWorkRepository.value,
            SessionStatusResolver(installerLib.createInstaller(), installerLib.deviceInfo),
            storeAppInstallComponent.storeAppInstallRemoteConfig, getRemoteConfig(),
        )
    }
    /**
     * Reading this forces the update process, the start-download, download, install and patch use
     * cases, the error handler and the delay use case, so all of them exist once this value is
     * read.
     */
    val processRequestLazy = SerializationUtils.createLazy {
        ProcessUpdateRequestInteractor(
            ruStoreUpdateProcess.value, startDownloadUseCase.value, downloadUseCase.value, installUseCase.value, applyPatchUseCase.value,
            installErrorHandler.value, delayRequestUseCase.value, getRemoteConfig(), getUpdateApi(), featureLib, getUpdateTask(), policyLib,
            serviceLib, eventsLib, getNavigator(),
        )
    }
    /**
     * Holds an UpdateInstallChecker, which ComponentFactory casts back to that type.
     */
    val applyPatchLazy = SerializationUtils.createLazy { UpdateInstallChecker(installer, getRepository(), taskRepositoryLazy.value, ruStoreInfoProvider) }
    /**
     * Wraps the DataStore over the last-viewed-version file.
     */
    val sendStatsSupplier = SerializationUtils.createLazy { RuStoreLastViewedVersionRepository(dataStore.value) }
    val saveStatsSupplier = SerializationUtils.createLazy {
        // Combines workManager, workerConfig and the silent update type resolver into the periodic
        // auto-update scheduler.
        PeriodicAutoUpdateScheduler(workManager, silentUpdateTypeResolver.value, getRemoteConfig(), workerConfig, scheduleLib)
    }
    /**
     * The update process (ComponentFactory's switch 0) from getRepository() and four of the lazies
     * above.
     */
    val componentFactoryLazy = SerializationUtils.createLazy {
        RustoreUpdateInitializer(
            getRepository(), processRequestLazy.value, applyPatchLazy.value, taskRepositoryLazy.value, updateStateInteractorLazy.value,
        )
    }

    /**
     * The cast requires CancelUpdateUseCase to implement CancelUpdateDownloadingUseCase; otherwise
     * the first read throws.
     */
    override val updateConfig: CancelUpdateDownloadingUseCase
        get() = updateConfigLazy.value as CancelUpdateDownloadingUseCase

    /**
     * Each getter reads its lazy and casts the untyped value, so a wrong type surfaces as
     * ClassCastException on the call, not at construction.
     */
    override fun getUpdateState(): UpdateFetcher = updateStateLazy.value as UpdateFetcher
    override fun getUpdateApi(): RuStoreApkRepository = updateApiLazy.value as RuStoreApkRepository
    override fun getUpdateTask(): UpdateAnalyticsReporter = updateTaskLazy.value as UpdateAnalyticsReporter
    override fun getRemoteConfig(): RuStoreUpdateRemoteConfig = remoteConfigLazy.value as RuStoreUpdateRemoteConfig
    override fun getUpdateStatus(): UpdateRepository = updateStatusLazy.value as UpdateRepository

    override fun getRepository(): InstallRequestQueue = installRequestLazy.value as InstallRequestQueue
    override fun getUpdateManager(): UpdateListener = updateManagerLazy.value as UpdateListener
    override fun getNavigator(): UuidFactory = navigatorLazy.value as UuidFactory
}
