/*
 * Wraps a NavigationController and exposes it as the public navigator property, adding no
 * behaviour.
 */
package app.details2

import app.navigation.NavigationController

class AppDetailsNavigation(val navigator: NavigationController)
