/*
 * Builds InstallDestinationNavigator instances from the injected navigator and handler plus one
 * NavigationController. That controller is created on the first createRouter call or dispatcher
 * read, and it is then shared by every router this instance returns.
 */
package app.navigation2

import app.navigation.ColorInterpolator
import app.navigation.InstallDestinationNavigator
import app.navigation.NavDeeplinkHandler
import app.navigation.NavigationController
import app.navigation4.DefaultLists
import app.navigation.BackStackResolver
import app.navigation4.SerializerFactory
import kotlin.lazy
import kotlinx.serialization.protobuf.ProtoBuf

internal class DeeplinkRouter(
    private val navigator: DefaultLists,
    private val deeplinkHandler: ColorInterpolator,
    private val deeplinkDispatcherProvider: javax.inject.Provider<NavDeeplinkHandler>,
) {

    /**
     * The controller is built on first use; it asks deeplinkDispatcherProvider for the handler only
     * when it first needs one.
     */
    private val dispatcherLazy = lazy {
        // ProtoBuf is the kotlinx.serialization default protobuf format, and BackStackResolver is
        // passed as an object reference without being constructed.
        NavigationController(ProtoBuf, SerializerFactory(), BackStackResolver, deeplinkDispatcherProvider)
    }
    val dispatcher: NavigationController by dispatcherLazy

    /**
     * Each call returns a new navigator, but all of them hold the same dispatcher instance.
     */
    fun createRouter(): InstallDestinationNavigator {
        return InstallDestinationNavigator(
            navigator,
            dispatcher,
            deeplinkHandler,
        )
    }
}
