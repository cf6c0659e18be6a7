/*
 * Assembles the dependencies for a store app screen: constructor values kept as properties, a
 * navigator over the dispatcher, and two lazily built helpers. The analytics sender and the screen
 * point handler both receive this component, so they can read its properties when first used after
 * construction.
 */
package app.status

import analytics.events.EventSender
import analytics.events.AnalyticsStateManager
import analytics.events.ScreenPoint
import app.details2.AppDetailsNavigation
import app.di.storeapp.StoreAppModule
import app.di3.MainComponent
import app.feature2.AppComponentFactory
import app.navigation2.DeeplinkRouter
import installedsync.InstalledAppSyncFactory
import app.details.tv.AppDetailsDeepLinkHandler
import deeplinkanalytics.DeeplinkAnalytics
import app.ui.factory.AppComponent
import app.util.SerializationUtils

internal class StoreAppScreenComponent(
    val feature: LanveVexDeps,
    val sessionFeature: AppComponentFactory,
    navigationLib: DeeplinkRouter,
    val rateFeature: InstalledAppSyncFactory,
    val screenFeature: DeeplinkAnalytics,
    analyticsSenderProvider: MainComponent.SwitchingProvider<EventSender>,
    val analyticsStateManager: AnalyticsStateManager,
    screenPointProvider: MainComponent.SwitchingProvider<ScreenPoint>,
    val dialogManager: StoreAppModule
) : AppComponent {

    /**
     * Each SwitchingProvider argument is kept under the type javax.inject.Provider.
     */
    val analyticsSenderProvider: javax.inject.Provider<EventSender> = analyticsSenderProvider

    val screenPointProvider: javax.inject.Provider<ScreenPoint> = screenPointProvider

    /**
     * Only the dispatcher is taken here, while the screenPoint block captures the whole
     * navigationLib.
     */
    val navigator = AppDetailsNavigation(navigationLib.dispatcher)

    /**
     * Built on first access.
     */
    val analyticsSender: Lazy<EventSender> = SerializationUtils.createLazy {
        AnalyticsSenderLazy(this, analyticsStateManager)
    }

    @JvmField val screenPoint: Lazy<AppDetailsDeepLinkHandler> = SerializationUtils.createLazy {
        ScreenPointLazy(navigationLib, this)
    }
}
