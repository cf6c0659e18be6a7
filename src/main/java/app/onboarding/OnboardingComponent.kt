package app.onboarding

import analytics.events.EventSender as AnalyticsSender
import analytics.events.AnalyticsStateManager
import app.contract.ComponentContract as OnboardingTvFeature
import app.di.storeapp.StoreAppModule
import gardevex.Router as SendNavigator
import gardevex.AppComponents as AppComponentsRouter
import app.navigation2.DeeplinkRouter as NavigationLib
import app.ui.factory.AppComponent
import app.ui.loadstate.AnalyticsPayloadBuilder
import app.ui.loadstate.VideoAnalytics

internal class OnboardingComponent(
    navigationLib: NavigationLib,
    analyticsSender: AnalyticsSender,
    analyticsStateManager: AnalyticsStateManager,
    val feature: OnboardingTvFeature,
    val router: AppComponentsRouter,
    val presenterFactory: StoreAppModule
) : AppComponent {

    /**
     * Both helpers are built eagerly at construction. navigationLib and the analytics arguments
     * are used only here and are not kept as properties.
     */
    val sendNavigator = SendNavigator(navigationLib.dispatcher)

    val analyticsFeatureImpl = AnalyticsPayloadBuilder(analyticsSender, analyticsStateManager)

    /** The onboarding screen's analytics, over the same sender and state manager. */
    val analytics = VideoAnalytics(analyticsSender, analyticsStateManager)
}
