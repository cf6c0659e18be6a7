/*
 * Declares two ways to build an HttpClientConfig: one plain, one with an interceptor. Settings and
 * connection pool holder are optional and default to null.
 */
package app.navigation3

import baselineprofile.ConnectionPoolHolder
import http.HttpClientConfig
import http.HttpInterceptor
import http.HttpSettings

internal interface ScreenFactory {
    fun createScreen(
        settings: HttpSettings? = null,
        holder: ConnectionPoolHolder? = null,
    ): HttpClientConfig

    fun createScreenWithArgs(
        interceptor: HttpInterceptor,
        settings: HttpSettings? = null,
        holder: ConnectionPoolHolder? = null,
    ): HttpClientConfig
}
