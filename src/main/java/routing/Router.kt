package routing

import app.navigation.NavigationController

/**
 * Holds the navigation controller that a screen's view model navigates with; it is attached once
 * the controller exists.
 */
class Router {
    var navigator: NavigationController? = null
        private set

    fun setNavigator(navigator: NavigationController) {
        this.navigator = navigator
    }
}
