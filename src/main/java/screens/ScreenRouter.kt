package screens

import app.navigation.NavigationController

/**
 * A screen's router: the navigation controller that the screen's view model navigates with.
 */
class ScreenRouter(
    val navigator: NavigationController,
)
