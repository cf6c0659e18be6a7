package vk.network

import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Builds the OkHttp clients of the network module, optionally sharing a dispatcher and a
 * connection pool.
 */
interface ClientFactory {
    fun create(dispatcher: Dispatcher?, connectionPool: ConnectionPool?): OkHttpClient

    fun createWithInterceptor(
        interceptor: Interceptor,
        dispatcher: Dispatcher,
        connectionPool: ConnectionPool,
    ): OkHttpClient
}
