package app.network.client

import app.device.info.DeviceHeadersProvider
import app.http.HttpClientDispatcher
import app.http.HttpRequestFactory
import app.http.HttpRequestQueue
import app.network.session.SessionInterceptor
import java.util.concurrent.TimeUnit
import network.ResponseProvider
import network.client.HttpResponseValidator

/**
 * Builds and exposes configured [HttpRequestQueue] instances.
 */
class HttpClientFactory (
    private val sessionInterceptor: SessionInterceptor,

    private val deviceInfoInterceptor: DeviceHeadersProvider,

    private val errorInterceptor: HttpResponseValidator,
): ResponseProvider {
    /**
     * One dispatcher is shared by the shared client and by every client from execute().
     */
    private val dispatcher: HttpClientDispatcher = HttpClientDispatcher().apply {
        prepare()
        start()
    }
    /**
     * Built once at construction; get() always returns this same instance.
     */
    private val client = HttpRequestQueue(HttpRequestQueue.Builder().also(::configureBuilder))

    /**
     * Creates a new [HttpRequestQueue] with [interceptor] added ahead of the shared interceptors.
     *
     * @return A new [HttpRequestQueue] instance.
     */
    override fun execute(interceptor: HttpRequestFactory): HttpRequestQueue {
        val builder = HttpRequestQueue.Builder()
        // Registered before configureBuilder, so this callback comes ahead of the shared ones.
        builder.addUrlRequestBuilderCallback(interceptor)
        configureBuilder(builder)

        return HttpRequestQueue(builder)
    }

    /**
     * Callbacks go in a fixed order: session, device headers, then response validation. All
     * timeouts are 10 seconds.
     */
    private fun configureBuilder(builder: HttpRequestQueue.Builder) {
        builder.addUrlRequestBuilderCallback(sessionInterceptor)
        builder.addUrlRequestBuilderCallback(deviceInfoInterceptor)
        builder.addUrlRequestBuilderCallback(errorInterceptor)

        val unit = TimeUnit.SECONDS
        builder.setConnectTimeout(10L, unit)
        builder.setReadTimeout(10L, unit)
        builder.setWriteTimeout(10L, unit)

        builder.setCallback(dispatcher)
    }

    /**
     * Returns the shared client
     */
    override fun get(): HttpRequestQueue = client
}
