package app.analytics3

import app.config.ObservableFlagProviderSubscription
import app.di3.AppBuildInfo
import app.trackerparams.TrackerParamsHolder
import app.trackerparams.TrackerParamsRegistry

/**
 * What App sets up analytics with: the build it reports and the parameters of the MyTracker
 * events (those of the tracker App starts).
 */
class AnalyticsGate(val buildInfo: AppBuildInfo, tracker: ObservableFlagProviderSubscription) {

    val analyticsParams: TrackerParamsHolder = TrackerParamsRegistry.forTracker(tracker.config.sdkKey)

    val appVersionProvider: AppBuildInfo get() = buildInfo

    val buildNumberProvider: AppBuildInfo get() = buildInfo
}
