/*
 * Wires the showcase screen's dependencies. It keeps the LanveVex module and several collaborators
 * as properties. At construction it builds a navigation helper from the router's dispatcher and an
 * analytics helper from the event sender and state manager.
 */
package app.lanvevex

import analytics.events.AnalyticsStateManager
import analytics.events.EventSender
import app.contract.ComponentContract
import app.di.storeapp.StoreAppModule
import app.navigation2.DeeplinkRouter
import app.rustore.update2.UpdateDependencies
import app.ui.factory.AppComponent
import showcase.tv.presentation.ShowcaseAnalytics
import showcase.tv.presentation.ShowcaseNavigation

internal class OnboardingModule(feature: LanveVexModule, navigationLib: DeeplinkRouter,
                                val onboardingSettings: UpdateDependencies,
                                val onboardingTvFeature: ComponentContract,
                                val analyticsTracker: StoreAppModule,
                                analyticsSender: EventSender,
                                analyticsStateManager: AnalyticsStateManager) :
        AppComponent {

    val feature: LanveVexModule = feature


    /**
     * Only the router's dispatcher is passed on, and the router itself is not kept.
     */
    val navigator: ShowcaseNavigation =  ShowcaseNavigation(
        navigationLib.dispatcher
    )


    /**
     * The sender and state manager are not stored as properties, so they reach only this
     * ShowcaseAnalytics instance.
     */
    val analyticsController: ShowcaseAnalytics =  ShowcaseAnalytics(
        analyticsSender = analyticsSender, analyticsStateManager = analyticsStateManager
    )
}
