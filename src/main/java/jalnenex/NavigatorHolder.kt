package jalnenex

import app.navigation.NavigationController

/**
 * Holds one NavigationController, which is fixed at construction.
 */
class NavigatorHolder(val navigator: NavigationController)
