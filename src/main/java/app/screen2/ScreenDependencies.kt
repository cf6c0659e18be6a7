/*
 * Gathers screen-level collaborators as an AppComponent and wires navigation. The dispatcher from
 * the navigation library becomes the navigator for both a Router and a ScreenRouter.
 */
package app.screen2

import analytics.events.AnalyticsStateManager
import analytics.events.EventSender
import app.navigation2.DeeplinkRouter
import app.screen.ScreenComponentImpl
import app.ui.factory.AppComponent
import app.rustore.update2.UpdateDependencies
import recommendation.RecommendationStateFactory
import routing.Router
import screens.ScreenRouter
import app.storeapp.StoreAppFeature

internal class ScreenDependencies(
    val appComponent: UpdateDependencies,
    val settingsRepository: ScreenComponentImpl,
    val storeAppFeature: StoreAppFeature,
    val paymentFeature: RecommendationStateFactory,
    navigationLib: DeeplinkRouter,
    val screenAnalyticsSender: EventSender,
    val analyticsStateManager: AnalyticsStateManager,
) : AppComponent {
    /**
     * Kotlin initializes properties in declaration order, so this must stay above the next two
     * lines; moved below them, it would still be null when they read it.
     */
    private val navigator = navigationLib.dispatcher
    /**
     * The labeled this is needed because, inside apply, a plain this refers to the Router.
     */
    val navigatorHolder = Router().apply { setNavigator(this@ScreenDependencies.navigator) }
    val navigationLiberouter = ScreenRouter(navigator)
}
