package app.status

import analytics.events.EventSender as AnalyticsSender
import analytics.events.AnalyticsStateManager
import analytics.events.ScreenPoint
import app.details2.AppDetailsNavigation
import app.di.storeapp.StoreAppModule
import app.di3.MainComponent
import app.feature2.AppComponentFactory
import app.navigation2.DeeplinkRouter as NavigationLib
import installedsync.InstalledAppSyncFactory as RateFeature
import app.details.tv.AppDetailsDeepLinkHandler
import deeplinkanalytics.DeeplinkAnalytics as ScreenFeature
import app.ui.factory.AppComponent
import app.util.SerializationUtils

internal class StoreAppScreenComponent(
    val feature: LanveVexDeps,
    val sessionFeature: AppComponentFactory,
    navigationLib: NavigationLib,
    val rateFeature: RateFeature,
    val screenFeature: ScreenFeature,
    analyticsSenderProvider: MainComponent.SwitchingProvider<AnalyticsSender>,
    val analyticsStateManager: AnalyticsStateManager,
    screenPointProvider: MainComponent.SwitchingProvider<ScreenPoint>,
    val dialogManager: StoreAppModule
) : AppComponent {

    /**
     * Each SwitchingProvider argument is kept under the type javax.inject.Provider.
     */
    val analyticsSenderProvider: javax.inject.Provider<AnalyticsSender> = analyticsSenderProvider

    val screenPointProvider: javax.inject.Provider<ScreenPoint> = screenPointProvider

    /**
     * The navigator is built eagerly, from the router at construction time.
     */
    val navigator = AppDetailsNavigation(navigationLib.dispatcher)

    /**
     * Built on first access.
     */
    val analyticsSender: Lazy<AnalyticsSender> = SerializationUtils.createLazy {
        AnalyticsSenderLazy(this, analyticsStateManager)
    }

    /**
     * Built on first access. It captures navigationLib even though navigationLib is not a
     * property.
     */
    @JvmField val screenPoint: Lazy<AppDetailsDeepLinkHandler> = SerializationUtils.createLazy {
        ScreenPointLazy(navigationLib, this)
    }
}
