/*
 * Builds one OkHttpClient with a stats event listener and four interceptors, and hands that same
 * client to every caller. fetch also files the caller's ConnectionTimings in the listener's
 * callTimes under the URL's host, while get only returns the client.
 */
package network2

import java.util.concurrent.TimeUnit
import app.network.stats.ConnectionTimings
import app.network.stats.StatsEventListener
import network.client.HttpResponseValidator
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import app.remote.RemoteSource
import app.network.session.SessionInterceptor
import tracing.TracingInterceptor

/**
 * Провайдер сетевого клиента.
 *
 * Обрабатывает HTTP-запросы с интеграцией перехватчиков аутентификации,
 * устройства, ошибок и трассировки.
 */
internal class NetworkClientProvider(
    private val monitorRegistry: StatsEventListener,
    sessionInterceptor: SessionInterceptor,
    deviceInfoInterceptor: Interceptor,
    errorInterceptor: HttpResponseValidator,
    tracingInterceptor: TracingInterceptor,
) : RemoteSource {

    /**
     * Built once at construction; interceptors run in the order they are added, and the connect,
     * read and write timeouts are each 30 seconds.
     */
    private val client: OkHttpClient = run {
        val builder = OkHttpClient.Builder()
        builder.apply {
            eventListener(monitorRegistry)
            addInterceptor(sessionInterceptor)
            addInterceptor(deviceInfoInterceptor)
            addInterceptor(errorInterceptor)
            addInterceptor(tracingInterceptor)
            connectTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
            writeTimeout(30L, TimeUnit.SECONDS)
        }.build()
    }

    override fun fetch(url: String, monitor: ConnectionTimings): OkHttpClient {
        // Монитор регистрируется по хосту запроса; некорректный URL пропускается
        val host = url.toHttpUrlOrNull()?.host
        if (host != null) {
            // The listener is shared by all calls on the client, so callTimes is written under its
            // lock; the host alone is the key, so all paths on one host share an entry.
            synchronized(monitorRegistry) {
                monitorRegistry.callTimes[host] = monitor
            }
        }
        return client
    }

    override fun get(): OkHttpClient {
        return client
    }
}
