/*
 * Application class that wires app-wide services and runs startup. Its provider interfaces
 * delegate either to injected objects (feature components, image loader, WorkManager settings) or
 * to analyticsConfigProvider, which is built at construction and needs no injection. onCreate
 * reads the injected lateinit fields after super.onCreate(), so they must be set by then. On the
 * calling thread it plants loggers, prunes pending JobScheduler jobs, wraps the uncaught exception
 * handler and configures the tracker, analytics, image loaders and Lottie. All other startup steps
 * are launched as coroutines on an io scope and a main scope, each with its own SupervisorJob, so
 * one failing step does not cancel the others.
 */
package ru.vk.store.tv.app.presentation

import android.content.pm.PackageManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.airbnb.lottie.network.DefaultLottieNetworkFetcher
import app.lifecycle2.AppLifecycleHolder
import com.my.tracker.MyTracker
import deviceinfo.DeviceIdSource
import app.device.info.DeviceInfoProvider
import androidx.work.DelegatingWorkerFactory
import app.work.FeatureLocator
import app.ui.factory.AppComponent
import featureprovider.ScopedFeatureProvider
import com.airbnb.lottie.L
import httplimits.ConnectionLimit
import httpsettings.ClientSettings
import coil.ImageLoader
import imageloading.ImageLoaderProvider
import imagestore.SharedImageLoaders
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging2.ChannelLogTree
import logging.AppLogger
import ru.vk.store.lib.analytics.api.AnalyticsDeviceType
import app.di3.AppInitializers
import app.di3.InitOnIoThreads2Coroutine
import app.di3.InitOnIoThreads3Coroutine
import app.di3.InitOnIoThreads4Coroutine
import app.di3.InitOnIoThreads5Coroutine
import app.di3.InitOnIoThreads7Coroutine
import app.di3.InitOnIoThreads6Coroutine
import app.di3.InitOnMainThread1Coroutine
import app.device.info2.OmicronInitializer
import app.device.info2.OmicronStartCoroutine
import app.device.info2.OmicronSyncCollector
import quaralio.QuaralioInitializerContinuation
import app.di3.SafeExceptionHandler
import app.di3.StoreApplication
import tracer.AttributesProvider
import tracer.GlobalTracker
import tracer.Feature
import tracer.FeatureProvider
import analytics2.AnalyticsConfigProvider
import tracing.TracerLib
import workconfig.WorkerConfig

class App : StoreApplication(),
    ImageLoaderProvider,
    Configuration.Provider,
    AttributesProvider,
    FeatureProvider,
    ScopedFeatureProvider {

    @Inject
    lateinit var appLifecycleLib: AppLifecycleHolder

    @Inject
    lateinit var deviceInfoProvider: DeviceInfoProvider

    /**
     * Built from its own DeviceInfoProvider rather than the injected one, so attributes and
     * features can be read without waiting for injection.
     */
    private val analyticsConfigProvider: AnalyticsConfigProvider =
        AnalyticsConfigProvider(DeviceInfoProvider(this, DeviceIdSource(this)))

    /**
     * Delegates to the injected FeatureLocator; a call made before injection throws
     * UninitializedPropertyAccessException.
     */
    override fun <T : AppComponent> getFeature(featureClass: Class<T>): T = featureProvider.getFeature(featureClass)

    override val attributes: Map<String, String>
        get() = analyticsConfigProvider.attributes

    override val features: List<Feature>
        get() = analyticsConfigProvider.features

    @Inject
    lateinit var imageLoaderProvider: Provider<ImageLoader>

    /**
     * Asks the provider on every read; whether the same loader comes back depends on how the
     * provider is bound.
     */
    override val imageLoader: ImageLoader
        get() = imageLoaderProvider.get()

    @Inject
    lateinit var logDatabaseTree: ChannelLogTree

    /**
     * Held as a Provider and resolved once in onCreate; that single instance is then reused for
     * every startup step.
     */
    @Inject
    internal lateinit var appInitializers: Provider<AppInitializers>

    @Inject
    lateinit var tracerLib: TracerLib

    @Inject
    lateinit var workerConfig: WorkerConfig

    @Inject
    lateinit var featureProvider: FeatureLocator

    @Inject
    lateinit var delegatingWorkerFactory: DelegatingWorkerFactory

    /**
     * Built anew on each read. The job id range comes from workerConfig, while the cleanup in
     * onCreate counts only pending jobs inside the min and max of the config it reads itself.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(delegatingWorkerFactory)
            .setDefaultProcessName(packageName)
            .setJobSchedulerJobIdRange(workerConfig.minJobSchedulerId, workerConfig.maxJobSchedulerId)
            .build()

    override fun onCreate() {
        super.onCreate()

        // Planted before anything else runs, so log calls made later in onCreate, including those
        // from the launched coroutines, reach both trees.
        AppLogger.plant(tracerLib.tracer)
        AppLogger.plant(logDatabaseTree)

        // Read on the calling thread before any coroutine starts.
        val deviceId: String = deviceInfoProvider.getDeviceId()

        try {
            GlobalTracker.tracer().setDeviceId(deviceId)
        } catch (e: Exception) {
            // A failure to pass the device id to the tracer is ignored
        }

        val initializers = appInitializers.get()

        val orphanedJobsCleaner = initializers.orphanedJobsCleaner
        val jobIdsConfig = orphanedJobsCleaner.workerConfig.get()
        // Cancels all jobs in the WorkManager id range once 130 or more of them are pending
        runCatching {
            // Any exception here, whether while getting the scheduler, listing jobs or cancelling
            // them, is reported wrapped in an IllegalStateException and startup goes on; jobs
            // cancelled before the failure stay cancelled.
            val scheduler = orphanedJobsCleaner.jobScheduler.get()
            val pendingJobIds = scheduler.allPendingJobs.map { it.id }
            val workManagerJobIds = pendingJobIds.filter {
                // Both bounds are inclusive. With a range of 1000 to 1999, 130 pending ids inside
                // it are all cancelled, while 129 leave every job in place; ids outside the range
                // are never counted or cancelled.
                it <= jobIdsConfig.maxJobSchedulerId && it >= jobIdsConfig.minJobSchedulerId
            }
            if (workManagerJobIds.size >= 130) {
                for (jobId in workManagerJobIds) {
                    scheduler.cancel(jobId)
                }
            }
        }.onFailure { error ->
            orphanedJobsCleaner.errorReporterProvider.get().report(
                IllegalStateException("OrphanedJobsCleaner: failed to clean up orphaned JobScheduler jobs", error),
            )
        }

        // True when the build channel equals "beta" ignoring case, so "Beta" also matches; the
        // value is only passed on to OmicronInitializer.
        val betaIsMocked: Boolean =
            initializers.appsLinker.buildInfo().channel.equals("beta", ignoreCase = true)

        // Neither ioScope nor mainScope is kept or cancelled here, so launched work outlives this
        // method; ioScope is also handed to initializers that start their own coroutines in it.
        val ioScope = CoroutineScope(SupervisorJob() + initializers.dispatchers.io())

        val mainScope = CoroutineScope(SupervisorJob() + initializers.dispatchers.main())

        ioScope.launch {
            initializers.initLogDatabase(ioScope)
        }

        val sessionHolder = initializers.sessionHolder
        // The existing default handler has to be read before it is replaced, because afterwards
        // getDefaultUncaughtExceptionHandler would return the new wrapper; it is passed into
        // SafeExceptionHandler together with sessionHolder.
        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(
            SafeExceptionHandler(sessionHolder, defaultUncaughtExceptionHandler),
        )

        val omicronInitializer = initializers.featureToggles
        val omicronTracer = omicronInitializer.benchmarkManager
        AppLogger.log("[AdvancedOmicronInitializer] \u0418\u043d\u0438\u0446\u0438\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u044f \u043e\u043c\u0438\u043a\u0440\u043e\u043d\u0430")
        // The benchmark config fetch is called directly on this thread, while the start and sync
        // steps below run as two separate io coroutines with no order between them.
        omicronTracer.fetchBenchmarkConfig(
            OmicronInitializer(betaIsMocked, omicronInitializer, this@App)
        )

        ioScope.launch {
            OmicronStartCoroutine(omicronInitializer).start()
        }

        ioScope.launch {
            OmicronSyncCollector(omicronInitializer).start()
        }

        ioScope.launch {
            initializers.initPushes()
        }

        val myTrackerInitializer = initializers.myTrackerInitializer
        val trackerConfig = MyTracker.getTrackerConfig()
        trackerConfig.setBufferingPeriod(60)
        trackerConfig.setLocationTrackingMode(2)
        val trackerContext = myTrackerInitializer.contextProvider.holder.context
        // Reads a string from the manifest meta-data. A missing package or an absent meta-data
        // bundle throws inside runCatching and yields null, and takeIf turns an empty value into
        // null, so the setter runs only for a non-empty string.
        val preinstallParams: String? = runCatching {
            trackerContext.packageManager
                .getApplicationInfo(trackerContext.packageName, PackageManager.GET_META_DATA).metaData
                .getString("MYTRACKER_APK_PREINSTALL_PARAMS")
                ?.takeIf { it.isNotEmpty() }
        }.getOrNull()
        if (preinstallParams != null) {
            trackerConfig.setApkPreinstallParams(preinstallParams)
        }
        MyTracker.setDebugMode(false)
        // Called after every config change above, so they are in place when the tracker starts;
        // debug mode is switched off just before.
        MyTracker.initTracker(myTrackerInitializer.config.sdkKey, this)

        val analyticsInitializer = initializers.analyticsInitializer
        val deviceType = AnalyticsDeviceType.TV
        val analyticsParams = analyticsInitializer.analyticsParams
        val environment = analyticsInitializer.buildInfo.environment
        // A blank environment such as "  " falls back to "prod"; any other value is passed through
        // unchanged.
        analyticsParams.setEnvironment(if (environment.isBlank()) "prod" else environment)
        analyticsParams.setAppVersion(analyticsInitializer.appVersionProvider.versionName())
        analyticsParams.enable()
        analyticsParams.setBuildNumber(analyticsInitializer.buildNumberProvider.buildNumber().toString())
        analyticsParams.setDeviceType(deviceType)

        val imageLoadersInitializer = initializers.imageNetwork
        val imageLoaderBuilder = imageLoadersInitializer.builder
        val imageNetwork = imageLoaderBuilder.network
        val clientFactory = imageLoaderBuilder.clientFactory
        // The main and plain loaders get identical settings and a ConnectionLimit of 20; they
        // differ only in that the main client is created with imageNetwork passed explicitly.
        val mainClientSettings = ClientSettings()
        mainClientSettings.enableCaching()
        mainClientSettings.enableLogging()
        val mainLoader = imageLoaderBuilder.build(
            clientFactory.createClient(imageNetwork, mainClientSettings, ConnectionLimit(20)),
        )
        val plainClientSettings = ClientSettings()
        plainClientSettings.enableCaching()
        plainClientSettings.enableLogging()
        SharedImageLoaders.plainLoader = imageLoaderBuilder.build(
            imageLoaderBuilder.clientFactory.createClient(settings = plainClientSettings, limit = ConnectionLimit(20)),
        )
        // Both shared loaders are assigned on this thread before the warm-up is launched, so code
        // running after onCreate sees them set.
        SharedImageLoaders.mainLoader = mainLoader
        // This scope is created on its own, without a SupervisorJob, and is not ioScope, so the
        // warm-up is not tied to the other io steps.
        CoroutineScope(imageLoadersInitializer.dispatchers.io()).launch {
            imageLoadersInitializer.warmUp(mainLoader)
        }

        val quaralioInitializer = initializers.quaralio
        val quaralioTracer = quaralioInitializer.benchmarkManager
        AppLogger.log("[QuaralioInitializer] \u0418\u043d\u0438\u0446\u0438\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u044f Quaralio")
        // The benchmark starts synchronously. The completion handler finishes it when the
        // continuation completes normally (null cause) and cancels it after an exception or a
        // cancellation.
        quaralioTracer.startBenchmark("init", "QuaralioInitializer", emptyMap())
        CoroutineScope(quaralioInitializer.analytics.io()).launch {
            QuaralioInitializerContinuation(quaralioInitializer)()
        }.invokeOnCompletion {
            if (it == null) quaralioTracer.finishBenchmark("init", "QuaralioInitializer") else quaralioTracer.cancelBenchmark("init", "QuaralioInitializer")
        }

        val animationInitializer = initializers.animationInitializer
        val fetcher = DefaultLottieNetworkFetcher()
        // The fetcher is replaced only when it changed, dropping the cached network fetcher
        L.setFetcher(fetcher)
        // Launched after L.setFetcher has run, so the fetcher is already installed when preloading
        // starts.
        ioScope.launch {
            animationInitializer.preload()
        }

        // These three run on the main dispatcher, the rest on io. None of the launched steps waits for
        // another, so their completion order is not fixed.
        mainScope.launch { initializers.clock.initialize(mainScope) }
        // The install dialogs' interaction (InstallInteractionInitializerImpl, which nothing else starts): from here on
        // install states and dialog actions reach the dialogs' state, which MainActivity's install dialogs show.
        mainScope.launch { (getComponent() as app.di3.AppComponent).installSessionProvider.get().valueSupplierLazy.value(mainScope) }
        // The numbered InitOn coroutines are invoked as functions; InitOnIoThreads5Coroutine also
        // receives ioScope, as restoreUpdateTask does, so it can launch further work there.
        mainScope.launch { InitOnMainThread1Coroutine(initializers)() }
        ioScope.launch { initializers.updateObserver.restoreUpdateTask(ioScope) }
        ioScope.launch { initializers.syncDeviceInfo() }
        ioScope.launch { InitOnIoThreads3Coroutine(initializers)() }
        ioScope.launch { InitOnIoThreads2Coroutine(initializers)() }
        ioScope.launch { InitOnIoThreads6Coroutine(initializers)() }
        ioScope.launch { initializers.syncAccount() }
        ioScope.launch { InitOnIoThreads4Coroutine(initializers)() }
        ioScope.launch { InitOnIoThreads5Coroutine(initializers)(ioScope) }
        ioScope.launch { InitOnIoThreads7Coroutine(initializers)() }
        ioScope.launch { initializers.reportStartup() }
        ioScope.launch { initializers.cleanNotificationsOnStart() }
        ioScope.launch { initializers.readyToInstallAppObserver.observe() }

        // Registered last. An observer added to ProcessLifecycleOwner right away receives the
        // events up to the current process state, so it does not miss states reached before this
        // point.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleLib.observer)
    }
}
