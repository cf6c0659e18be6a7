package component

import analytics.events.EventSender
import app.navigation2.DeeplinkRouter
import app.tv.menu.Analytics as MenuDependencyHolder
import app.ui.factory.AppComponent
import jalnenex.NavigatorHolder as Router

internal class FeatureComponent(
    deeplinkRouter: DeeplinkRouter,
    val dependencies: EventSender,
) : AppComponent {
    /**
     * Only deeplinkRouter.dispatcher is used; the router itself is not stored.
     */
    val router = Router(
        navigator = deeplinkRouter.dispatcher,
    )
    val analytics = MenuDependencyHolder(
        eventSender = dependencies,
    )
}
