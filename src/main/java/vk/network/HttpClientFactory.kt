/*
 * Builds OkHttp clients that follow redirects and use 10-second connect, read and write timeouts.
 * Callers can pass in a dispatcher and connection pool, so that several clients share threads and
 * sockets.
 */
package vk.network

import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class HttpClientFactory : ClientFactory {
    
    /**
     * Values are in milliseconds, matching the TimeUnit used below: 10_000 ms is 10 seconds.
     */
    private val DEFAULT_CONNECT_TIMEOUT = 10_000L
    private val DEFAULT_READ_TIMEOUT = 10_000L
    private val DEFAULT_WRITE_TIMEOUT = 10_000L

    override fun create(dispatcher: Dispatcher?, connectionPool: ConnectionPool?): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .followRedirects(true)
            .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.MILLISECONDS)
            .writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
            .connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
        // A null dispatcher or pool keeps the builder's default, so this client gets its own.
        if (dispatcher != null) {
            builder.dispatcher(dispatcher)
        }
        if (connectionPool != null) {
            builder.connectionPool(connectionPool)
        }
        return builder.build()
    }

    /**
     * Adds the interceptor as an application interceptor; unlike create, this method requires both
     * the dispatcher and the pool.
     */
    override fun createWithInterceptor(
        interceptor: Interceptor,
        dispatcher: Dispatcher,
        connectionPool: ConnectionPool
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .followRedirects(true)
            .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.MILLISECONDS)
            .writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
            .connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
            .dispatcher(dispatcher)
            .connectionPool(connectionPool)
            .build()
    }
}
