/*
 * Builds a router from the deeplink dispatcher and an Analytics instance, both created once at
 * construction; the same EventSender is exposed as dependencies and shared with Analytics.
 */
package component

import analytics.events.EventSender
import app.navigation2.DeeplinkRouter
import app.tv.menu.Analytics
import app.ui.factory.AppComponent
import jalnenex.NavigatorHolder

internal class FeatureComponent(
    deeplinkRouter: DeeplinkRouter,
    val dependencies: EventSender,
) : AppComponent {
    val router = NavigatorHolder(
        navigator = deeplinkRouter.dispatcher,
    )
    val analytics = Analytics(
        eventSender = dependencies,
    )
}
