package component

import analytics.events.EventSender
import app.navigation2.DeeplinkRouter
import app.tv.menu.MenuDependencyHolder
import app.ui.factory.AppComponent
import routing.Router

class FeatureComponent(
    deeplinkRouter: DeeplinkRouter,
    val dependencies: EventSender,
) : AppComponent {
    /**
     * Only deeplinkRouter.dispatcher is used; the router itself is not stored.
     */
    val updateApi = Router(
        navigationController = deeplinkRouter.dispatcher,
    )
    val analyticsApi = MenuDependencyHolder(
        eventSender = dependencies,
    )
}
