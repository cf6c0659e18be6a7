package gardevex

import app.navigation.NavigationController

/** What a screen navigates through: the root navigation controller of the main activity. */
class Router(val rootNavigator: NavigationController)
