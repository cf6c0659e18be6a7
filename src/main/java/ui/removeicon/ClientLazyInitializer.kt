package ui.removeicon

import app.network.client.HttpClientFactory
import app.network.client.NetworkModule

/**
 * Kind 3 builds the network client for the [NetworkModule] it is given: the session interceptor,
 * the device headers and the error interceptor, read from the module's libraries.
 */
internal class ClientLazyInitializer(private val kind: Int, private val owner: Any) : () -> HttpClientFactory {
    override fun invoke(): HttpClientFactory = when (kind) {
        3 -> {
            val module = owner as NetworkModule
            HttpClientFactory(module.networkSessionAdaptiveLib.interceptor, module.deviceInfo, module.networkErrorLib.interceptor)
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
