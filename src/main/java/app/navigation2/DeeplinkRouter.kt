package app.navigation2

import app.navigation.ColorInterpolator
import app.navigation.InstallDestinationNavigator
import app.navigation.NavDeeplinkHandler
import app.navigation.NavigationController
import app.navigation4.DefaultLists
import app.primitives.Lazy

internal class DeeplinkRouter(
    private val navigator: DefaultLists,
    private val deeplinkHandler: ColorInterpolator,
    private val deeplinkDispatcherProvider: gu.a_2<NavDeeplinkHandler>,
) {

    /**
     * The constructor never calls deeplinkDispatcherProvider.get(); only this Lazy lambda does.
     */
    private val dispatcherLazy = Lazy { NavigationController(deeplinkDispatcherProvider.get()) }
    val dispatcher: NavigationController by dispatcherLazy

    /**
     * Each call returns a new InstallDestinationNavigator. Every one gets the same navigator,
     * deeplinkHandler and dispatcher read through dispatcherLazy.
     */
    fun createRouter(): InstallDestinationNavigator {
        return InstallDestinationNavigator(
            dispatcher = navigator,
            deeplinkDispatcher = dispatcher,
            deeplinkHandler = deeplinkHandler,
        )
    }
}
