package app.status

import app.navigation2.DeeplinkRouter as NavigationLib
import jalnenex.NavigatorHolder as StackStore
import app.ui.factory.AppComponent

internal class NavigationComponent(
    navigationLib: NavigationLib
) : AppComponent {

    /**
     * The stack store is created once, from the navigation router at construction.
     */
    val stackStore = StackStore(navigationLib.dispatcher)
}
