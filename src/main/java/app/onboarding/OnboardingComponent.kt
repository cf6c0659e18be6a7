/*
 * Bundles onboarding dependencies and builds three helpers from the constructor arguments: a
 * Router over the navigation dispatcher, and two analytics objects. Only the dispatcher is taken
 * from navigationLib, and the sender and state manager are not kept as properties themselves.
 */
package app.onboarding

import analytics.events.EventSender
import analytics.events.AnalyticsStateManager
import app.contract.ComponentContract
import app.di.storeapp.StoreAppModule
import gardevex.Router
import gardevex.AppComponents
import app.navigation2.DeeplinkRouter
import app.ui.factory.AppComponent
import app.ui.loadstate.AnalyticsPayloadBuilder
import app.ui.loadstate.VideoAnalytics

internal class OnboardingComponent(
    navigationLib: DeeplinkRouter,
    analyticsSender: EventSender,
    analyticsStateManager: AnalyticsStateManager,
    val feature: ComponentContract,
    val router: AppComponents,
    val presenterFactory: StoreAppModule
) : AppComponent {

    val sendNavigator = Router(navigationLib.dispatcher)

    val analyticsFeatureImpl = AnalyticsPayloadBuilder(analyticsSender, analyticsStateManager)

    /** The onboarding screen's analytics, over the same sender and state manager. */
    val analytics = VideoAnalytics(analyticsSender, analyticsStateManager)
}
