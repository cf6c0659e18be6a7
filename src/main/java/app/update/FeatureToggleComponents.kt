package app.update

import analytics2.AppDependencies
import android.app.Application
import app.cellular.CellularProvider
import app.device.info.DeviceInfoHolder
import app.device.info.DeviceInfoProvider
import app.device.info.DeviceModule
import app.device.info.ProviderFactory
import app.device.info2.OmicronOptions
import app.dialog.country.CountryProvider
import app.factories2.KindedFactory
import app.feature.factory.SwitchSupplier
import app.install.data.AggregatorStateProvider
import app.install.data.PrepareDownloadProvider
import app.serialization.SerializerInitializer
import app.serialization.SerializerInitializer2
import app.tracking.TrackerProvider
import app.ui2.DeferredSupplier
import app.util.createLazy
import ui.theme2.ThemeKt

/**
 * Holds the update feature's dependencies. deviceInfoLib is only read during construction and is
 * not kept as a property.
 */
class FeatureToggleComponents(
    val application: Application,
    val configStore: ThemeKt,
    val remoteSource: OmicronOptions,
    val clock: TrackerProvider,
    deviceInfoLib: DeviceModule,
    val tracerLib: AppDependencies,
) {
    /**
     * Read at construction, unlike the delegated members below.
     */
    val deviceInfo: DeviceInfoProvider = deviceInfoLib.deviceInfoProvider
    val deviceParams =
        DeviceInfoHolder(
            deviceInfoLib.application,
            deviceInfoLib.deviceInfoProvider,
        )
    val httpClient by createLazy { SerializerInitializer() }
    val configCache by createLazy { SwitchSupplier(configStore) }
    val segmentSource by createLazy { CellularProvider(application) }
    val defaultValues by createLazy { AggregatorStateProvider() }

    /**
     * Reading this also initializes configCache and segmentSource, because both are passed in.
     */
    val sessionStore by createLazy { KindedFactory(configCache, segmentSource) }
    /**
     * Receives the whole container, so it can read any member declared here.
     */
    val repositoryHolder by createLazy { SwitchTask(this) }
    val logger by createLazy { PrepareDownloadProvider() }
    val flipperRepository by createLazy { ProviderFactory(this) }
    val remoteConfigStore by createLazy { DeferredSupplier(application, configStore) }
    val retryPolicy by createLazy { SerializerInitializer2() }
    val featureScope by createLazy { CountryProvider(clock) }
}
