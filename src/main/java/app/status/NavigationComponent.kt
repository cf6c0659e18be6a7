/*
 * Exposes a NavigatorHolder built over the navigation library's dispatcher.
 */
package app.status

import app.navigation2.DeeplinkRouter
import jalnenex.NavigatorHolder
import app.ui.factory.AppComponent

internal class NavigationComponent(
    navigationLib: DeeplinkRouter
) : AppComponent {

    val stackStore = NavigatorHolder(navigationLib.dispatcher)
}
