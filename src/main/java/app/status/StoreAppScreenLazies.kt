package app.status

import analytics.events.AnalyticsStateManager
import analytics.events.EventSender
import app.details.tv.AppDetailsDeepLinkHandler
import app.navigation2.DeeplinkRouter
import deeplink.DeepLinkAnalytics
import deeplink.DeepLinkOptions

/**
 * The app page's analytics sender (StoreAppScreenComponent.analyticsSender): the screen sender of
 * the moment it is first used.
 */
internal fun AnalyticsSenderLazy(component: StoreAppScreenComponent, analyticsStateManager: AnalyticsStateManager): EventSender =
    component.analyticsSenderProvider.get()

/**
 * The app-page link handler (StoreAppScreenComponent.screenPoint; MainComponent hands it to the
 * deep-link handler for app links): navigates with the router's navigator and reports through the
 * app page's sender.
 */
internal fun ScreenPointLazy(navigationLib: DeeplinkRouter, component: StoreAppScreenComponent): AppDetailsDeepLinkHandler =
    AppDetailsDeepLinkHandler(navigationLib.dispatcher, DeepLinkOptions(), DeepLinkAnalytics(component.analyticsSender.value))
