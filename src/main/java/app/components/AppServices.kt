/*
 * Holds the application-wide services and library handles passed in at construction, plus a few
 * objects built eagerly from them, and exposes six controllers as lazies. Each lazy passes this
 * container to a factory, so the factory reads the other fields from here when a controller is
 * first requested; nothing is built for a controller that is never asked for. The cellular and
 * localization modules are used only during construction and are not kept. All six controllers are
 * typed as Any, so callers must cast them to the concrete type.
 */
package app.components

import android.app.Application
import android.app.NotificationManager
import app.auth.factories.RemoteConfigHolder
import app.cellular.CellularDependencies
import app.cellular.CellularModule
import app.download.DownloadContextHolder
import app.download.DownloadDefaults
import app.download.DownloadSegmentsMapper
import app.http2.DispatchTask
import app.localization.LocalizationComponent
import app.network.info.NetworkInfoProvider
import app.remote.RemoteSource
import app.schedule.ScheduleApplier
import app.description.JobCleanupTask
import app.textfield.selection.FactorySupplier
import app.ui.ConnectionFactory
import app.ui.factory.AppComponent
import app.util.MetricsCollector
import app.util.SerializationUtils
import analytics.events.AnalyticsReporter
import install.notification.InstallNotificationChannel
import traffic.measure.ThroughputTracker
import factories.ControllerFactory
import factories.NetworkControllerFactory
import oh.FileSegmentsFactory
import coroutines.CoroutineDispatchers
import com.google.android.gms.internal.play_billing.y1_2

internal class AppServices(
    @JvmField val application: Application,
    @JvmField val preferences: RemoteSource,
    @JvmField val networkMonitorDownloadLib: ThroughputTracker,
    @JvmField val dataSource: MetricsCollector,
    @JvmField val analyticsSender: AnalyticsReporter,
    @JvmField val featureFlags: NetworkInfoProvider,
    cellularLib: CellularModule,
    @JvmField val cellular: RemoteConfigHolder,
    @JvmField val billingClient: y1_2,
    val workManager: ScheduleApplier,
    val configProvider: InstallNotificationChannel,
    val notificationManager: NotificationManager,
    languageLib: LocalizationComponent,
    val dispatchers: CoroutineDispatchers,
) : AppComponent {
    /**
     * This is resolved once at construction, and the cellular module itself is not retained.
     */
    @JvmField val cellularInfo: CellularDependencies = cellularLib.provider.value
    /**
     * These four objects are created eagerly with each container; the last one wraps the localized
     * context holder from the language module.
     */
    val cache: DownloadSegmentsMapper = DownloadSegmentsMapper()
    @JvmField val metrics: FileSegmentsFactory = FileSegmentsFactory()
    val scheduler: DownloadDefaults = DownloadDefaults()
    val languageStore: DownloadContextHolder = DownloadContextHolder(languageLib.localizedContextHolder)

    /**
     * The block captures this but runs only on first access, after the constructor has set every
     * field that the factory may read.
     */
    val appUpdatesController: Lazy<Any> = SerializationUtils.createLazy {
        ConnectionFactory(1, this).invoke() as Any
    }
    val downloadController: Lazy<Any> = SerializationUtils.createLazy {
        FactorySupplier(1, this).invoke() as Any
    }
    @JvmField val installController: Lazy<Any> = SerializationUtils.createLazy {
        DispatchTask(2, this).get()
    }
    @JvmField val notificationController: Lazy<Any> = SerializationUtils.createLazy {
        ControllerFactory(this).createNotificationsController()
    }
    val languageController: Lazy<Any> = SerializationUtils.createLazy {
        JobCleanupTask(2, this).invoke() as Any
    }
    val networkController: Lazy<Any> = SerializationUtils.createLazy {
        NetworkControllerFactory(this).createNetworkController()
    }
}
