/*
 * Gathers the app's startup dependencies and builds a few derived components from them when the
 * object is created. Property initializers run in declaration order during construction. Each
 * InitOnIoThreads and InitOnMainThread coroutine class reads one field from here and calls it.
 * featureToggles is one shared instance: rollout reuses its configStore and featureScope, and
 * InitOnMainThread1Coroutine awaits its scope. Most methods forward to a single dependency.
 * cleanNotificationsOnStart instead keeps collecting lifecycle events.
 */
package app.di3

import analytics.events.SessionReporter
import app.analytics3.AnalyticsGate
import app.auth.factories.RemoteConfigStateLogger
import app.config.ObservableFlagProviderSubscription
import app.coroutine.CoroutineDispatchers
import app.device.info2.OmicronModule
import app.device.info2.OmicronTracerKeysBridge
import app.feed.AppsLoader
import app.image.ImageLoaderModule
import app.image.ImageLoadersInitializer
import quaralio.QuaralioComponents
import quaralio.QuaralioModule
import app.install.data.ReadyToInstallNotificationCleanerInitializer
import app.analytics2.InstallFlowInitializer
import app.logging.LogFileSender
import app.logging.database.StartupTracker
import app.rds.RDSHackerDialogInteractor
import app.rollback.UpdateWithRollbackDelegate
import app.session.SessionTracker
import workconfig.OrphanedJobsCleaner
import app.update.FeatureToggleComponents
import app.update.FlipperRepository
import analytics2.AnalyticsTagsKt
import app.update.observer.UpdateErrorObserver
import app.update.repository.UpdateRepository
import com.google.gson.internal.UntypedComponentHolder
import androidx.lifecycle.Lifecycle
import app.install.data.ReadyToInstallNotificationCleanerContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import ru.vk.store.feature.rustore.update.impl.presentation.UpdateObserver
import ru.vk.store.feature.storeapp.install.notice.impl.presentation.ReadyToInstallAppObserver

/**
 * quaralioLib, featureToggleLib and imageNetworkLib are read only during construction. Only the
 * values derived from them are kept.
 */
internal class AppInitializers(
  val orphanedJobsCleaner: OrphanedJobsCleaner,
  val ioHolder: UntypedComponentHolder,
  val updateObserver: UpdateObserver,
  val startupTracker: StartupTracker,
  val startupTimer: LogFileSender,
  val remoteConfig: ObservableFlagProviderSubscription,
  val networkState: ReadyToInstallNotificationCleanerInitializer,
  val sessionHolder: CrashHandlerInstaller,
  val storageMigrator: AppsLoader,
  val clock: InstallFlowInitializer,
  val readyToInstallAppObserver: ReadyToInstallAppObserver,
  val deviceInfo: RDSHackerDialogInteractor,
  val sessionTracker: SessionTracker,
  val dispatchers: CoroutineDispatchers,
  quaralioLib: QuaralioModule,
  featureToggleLib: FeatureToggleComponents,
  val toggleAnalytics: SessionReporter,
  imageNetworkLib: ImageLoaderModule,
  val backgroundLoader: UpdateErrorObserver,
  val pushRegistrar: UpdateWithRollbackDelegate,
  val crashReporter: UpdateRepository,
  val remoteConfigStateLogger: RemoteConfigStateLogger,
  val readyStateHolder: AnalyticsGate,
) {
  /**
   * Reads the value of each holder, plus clock.get(), while this object is being constructed.
   * Whatever those holders produce is therefore obtained when AppInitializers is created, not when
   * featureToggles is first used. configStore and remoteSource are passed in as they are, not
   * unwrapped.
   */
  val featureToggles: OmicronModule = OmicronModule(
    featureToggleLib.repositoryHolder.value,
    featureToggleLib.remoteConfigStore.value,
    featureToggleLib.clock.get(),
    featureToggleLib.configStore,
    featureToggleLib.remoteSource,
    featureToggleLib.segmentSource.value,
    featureToggleLib.featureScope.value,
    featureToggleLib.httpClient.value,
    featureToggleLib.flipperRepository.value,
    featureToggleLib.sessionStore.value,
    featureToggleLib.defaultValues.value,
  )

  /**
   * Shares configStore and featureScope.value with featureToggles. It receives FlipperRepository
   * itself and a new AnalyticsTagsKt. InitOnIoThreads7Coroutine invokes this bridge.
   */
  val rollout: OmicronTracerKeysBridge =
    OmicronTracerKeysBridge(FlipperRepository, featureToggleLib.configStore, AnalyticsTagsKt(), featureToggleLib.featureScope.value)

  /**
   * Built from four imageNetworkLib fields at construction. No reference to imageNetworkLib is
   * kept afterwards.
   */
  val imageNetwork: ImageLoadersInitializer = ImageLoadersInitializer(
    imageNetworkLib.remoteConfig,
    imageNetworkLib.context,
    imageNetworkLib.networkMonitor,
    imageNetworkLib.httpClient,
  )

  /**
   * Taken once from quaralioLib at construction.
   */
  val quaralio: QuaralioComponents = quaralioLib.imageLoader.value

  /** Starts writing the lines that the app logs into the log database; returns at once. */
  fun initLogDatabase(scope: CoroutineScope) = startupTracker.start(scope)

  /** The app's build (channel, environment), as its self-update sees it. */
  val appsLinker: UpdateObserver get() = updateObserver

  /** The MyTracker SDK's context and key. */
  val myTrackerInitializer: ObservableFlagProviderSubscription get() = remoteConfig

  /** The analytics event parameters and the build they report. */
  val analyticsInitializer: AnalyticsGate get() = readyStateHolder

  /**
   * Takes the context from imageNetworkLib, which is reachable here only because this initializer
   * runs during construction.
   */
  val animationInitializer: AnimationInitializer = AnimationInitializer(imageNetworkLib.context)

  /**
   * Forwards to pushRegistrar and adds nothing around the call. The next three methods do the same
   * with their own dependency.
   */
  fun initPushes() = pushRegistrar.initPushes()

  fun syncDeviceInfo() = deviceInfo.syncDeviceInfo()

  fun syncAccount() = sessionTracker.syncAccount()

  fun reportStartup() = crashReporter.reportStartup()

  /** Each time the app comes to the foreground, removes the ready-to-install, updates and installed notifications. */
  suspend fun cleanNotificationsOnStart() {
    // collect suspends until the events flow completes, so code after this call in the same
    // coroutine waits until then. Events are handled one at a time, so a new ON_START is only
    // processed after the previous cleanup returns. Each ON_START gets a fresh continuation built
    // on networkState.
    networkState.appLifecycleObserver.events
      .filter { it == Lifecycle.Event.ON_START }
      .collect { ReadyToInstallNotificationCleanerContinuation(networkState).invokeSuspend() }
  }
}
