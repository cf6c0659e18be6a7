package factories

import app.components.AppServices

/**
 * Builds AppServices.networkController, which no file reads; the tree does not show what it is,
 * so, like AppComponent's providers for what it cannot build, this says so.
 */
internal class NetworkControllerFactory(private val services: AppServices) {
    fun createNetworkController(): Any =
        throw UnsupportedOperationException("AppServices.networkController: not known from the tree")
}
