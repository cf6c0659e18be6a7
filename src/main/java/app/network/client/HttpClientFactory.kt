/*
 * Produces OkHttpClients that share the same session, device-header and error interceptors,
 * 10-second timeouts and a single Dispatcher. The shared client is built once, during
 * construction. Each call to execute builds a new client that puts the caller's interceptor ahead
 * of the shared configuration. Because all clients use one Dispatcher, they share its request
 * queue and its concurrency limits.
 */
package app.network.client

import app.device.info.DeviceHeadersProvider
import app.network.session.SessionInterceptor
import java.util.concurrent.TimeUnit
import network.ResponseProvider
import network.client.HttpResponseValidator
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Builds and exposes configured [OkHttpClient] instances.
 */
class HttpClientFactory (
    private val sessionInterceptor: SessionInterceptor,

    private val deviceInfoInterceptor: DeviceHeadersProvider,

    private val errorInterceptor: HttpResponseValidator,
): ResponseProvider {
    /**
     * This is declared before client, so it is already set when configureBuilder runs during
     * client's initialization. Reordering the two would pass an uninitialized dispatcher.
     */
    private val dispatcher: Dispatcher = Dispatcher()
    private val client = OkHttpClient.Builder().also(::configureBuilder).build()

    /**
     * Creates a new [OkHttpClient] with [interceptor] added ahead of the shared interceptors.
     *
     * @return A new [OkHttpClient] instance.
     */
    override fun execute(interceptor: Interceptor): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(interceptor)
        // OkHttp runs application interceptors in the order they were added, so the caller's
        // interceptor sees each request before the session, device and error interceptors.
        configureBuilder(builder)

        return builder.build()
    }

    private fun configureBuilder(builder: OkHttpClient.Builder) {
        // Session runs first, device headers second and the error validator last, which places the
        // validator closest to the network response.
        builder.addInterceptor(sessionInterceptor)
        builder.addInterceptor(deviceInfoInterceptor.interceptor)
        builder.addInterceptor(errorInterceptor)

        val unit = TimeUnit.SECONDS
        builder.connectTimeout(10L, unit)
        builder.readTimeout(10L, unit)
        builder.writeTimeout(10L, unit)

        builder.dispatcher(dispatcher)
    }

    /**
     * Returns the shared client
     */
    override fun get(): OkHttpClient = client
}
