/*
 * Screen analytics component that keeps the event sender public and builds a router once, from the
 * navigation library, during construction.
 */
package app.network2

import analytics.events.EventSender
import app.ui.factory.AppComponent
import app.navigation2.DeeplinkRouter
import app.tracking.TrackerProvider

internal class ScreenAnalyticsTracker(
    networkDependencies: NetworkDependencies,
    navigationLib: DeeplinkRouter,
    val screenAnalyticsSender: EventSender,
    trackerProvider: TrackerProvider,
) : AppComponent {
    private val router = navigationLib.createRouter()
}
