/*
 * Exposes one ClientFactory: reading clientFactory forces defaultLazy, so both lazies yield the
 * same HttpClientFactory, created on first use.
 */
package vk.network

import android.app.Application

class NetworkModule(application: Application) {

    private val clientFactoryLazy: Lazy<ClientFactory> = lazy {
        defaultLazy.value
    }

    val clientFactory: ClientFactory by clientFactoryLazy

    @JvmField val defaultLazy: Lazy<ClientFactory> = lazy {
        HttpClientFactory()
    }

    init {
        lazy { clientFactory }
    }
}
