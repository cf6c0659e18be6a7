package app.about.di

import analytics.events.AnalyticsStateManager
import analytics2.TracerDiskUsage
import app.device.info.DeviceInfoProvider
import app.feature.factory.FeatureFactory
import app.ui.factory.AppComponent
import errors.LogSender

/** The about screen's feature: the device and store facts it shows, the analytics state and the tracer. */
class AboutTvDependencies(
    val deviceInfoProvider: DeviceInfoProvider,
    val appApi: FeatureFactory,
    val analyticsStateManager: AnalyticsStateManager,
    val tracerComponent: TracerComponent,
) : AppComponent

/** The tracer's parts the about screen hands to its view model. */
class TracerComponent(
    val logSender: LogSender,
    val tracerDiskUsage: TracerDiskUsage,
)
