/*
 * Holds the app features, an event sender and an analytics state manager. Of the router it keeps
 * only the dispatcher, wrapped in a NavigationCallbackHolder when the object is built.
 */
package app.feature

import analytics.events.AnalyticsStateManager
import analytics.events.EventSender
import app.navigation2.DeeplinkRouter
import app.ui.factory.AppComponent
import com.google.gson.internal.NavigationCallbackHolder

internal class AnalyticsScreen(
    val feature: AppFeatures,
    val screenAnalyticsSender: EventSender,
    val analyticsStateManager: AnalyticsStateManager,
    navigationLib: DeeplinkRouter
) : AppComponent {

    val navigationCallback = NavigationCallbackHolder(
        navigationLib.dispatcher
    )
}
