package app.update

import analytics2.AppDependencies
import android.app.Application
import app.device.info.DeviceTypeProvider
import app.device.info.DeviceInfoProvider
import app.device.info.DeviceModule
import app.device.info.ProviderFactory
import app.device.info2.OmicronHandler
import app.device.info2.OmicronLogger
import app.device.info2.OmicronOptions
import app.factories2.KindedFactory
import app.feature.factory.SwitchSupplier
import app.install.data.AggregatorStateProvider
import app.install.data.PrepareDownloadProvider
import app.tracking.TrackerProvider
import app.ui2.DeferredSupplier
import app.util.createLazy
import app.config5.Omicron
import app.device.info2.ConfigEvents
import app.device.info2.OmicronConfigProvider
import app.device.info2.OmicronStartStateRepository
import app.device.info2.OmicronUserIdProvider
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import errors.ErrorReporter
import ui.theme2.ThemeKt

/**
 * Holds the update feature's dependencies. deviceInfoLib is only read during construction and is
 * not kept as a property.
 */
class FeatureToggleComponents(
    val application: Application,
    @JvmField val configStore: ThemeKt,
    val remoteSource: OmicronOptions,
    val clock: TrackerProvider,
    deviceInfoLib: DeviceModule,
    val tracerLib: AppDependencies,
) {
    /**
     * Read at construction, unlike the lazy members below.
     */
    @JvmField val deviceInfo: DeviceInfoProvider = deviceInfoLib.deviceInfoProvider
    val deviceParams =
        DeviceTypeProvider(
            deviceInfoLib.application,
            deviceInfoLib.deviceInfoProvider,
        )
    // Each lazy is a plain Lazy field, as the kinded factories read them (getValue()).
    @JvmField val httpClient = createLazy { OmicronLogger() }
    /** The preferences DataStore that OmicronStartStateRepository keeps the last sync time in. */
    @JvmField val configCache = createLazy {
        @Suppress("UNCHECKED_CAST")
        SwitchSupplier(2, this).a() as DataStore<Preferences>
    }
    @JvmField val segmentSource = createLazy { app.device.info2.DeviceInfoHolder(deviceInfo, deviceParams) }
    @JvmField val defaultValues = createLazy { AggregatorStateProvider(1).a() as ConfigEvents }

    /**
     * Reading this also initializes configCache, the DataStore it is built on.
     */
    @JvmField val sessionStore = createLazy { KindedFactory(1, this).a() as OmicronStartStateRepository }
    /**
     * Receives the whole container, so it can read any member declared here.
     */
    @JvmField val repositoryHolder = createLazy { SwitchTask(0, this).get() as OmicronHandler }
    @JvmField val logger = createLazy { PrepareDownloadProvider(1).a() as Omicron }
    @JvmField val flipperRepository = createLazy { ProviderFactory(1, this).a() as OmicronConfigProvider }
    @JvmField val remoteConfigStore = createLazy { DeferredSupplier(2, this).invoke() as OmicronUserIdProvider }
    @JvmField val retryPolicy = createLazy { FlipperRepository }
    /** The non-fatal error sender (CorruptionHandler checks it is there before reporting). */
    @JvmField val featureScope = createLazy { ErrorReporter() }
}
