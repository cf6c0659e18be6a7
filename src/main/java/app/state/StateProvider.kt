/*
 * Declares two ways to get an OkHttpClient: plain get, or create with a
 * HeavyLottieAlertInterceptor.
 */
package app.state

import app.factories2.HeavyLottieAlertInterceptor
import okhttp3.OkHttpClient

interface StateProvider {

    fun get(): OkHttpClient
    fun create(interceptor: HeavyLottieAlertInterceptor): OkHttpClient
}
