package routing

import app.navigation.NavigationController

/**
 * Holds the navigation controller that a screen's view model navigates with; it is attached once
 * the controller exists, before any screen reads it.
 */
class Router {
    private var attached: NavigationController? = null

    val navigator: NavigationController
        get() = checkNotNull(attached) { "No navigator attached to the router" }

    fun setNavigator(navigator: NavigationController) {
        attached = navigator
    }
}
