package app.state

import app.factories2.HeavyLottieAlertInterceptor
import okhttp3.OkHttpClient as HttpClientConfig

interface StateProvider {

    fun get(): HttpClientConfig
    /**
     * Builds a config that uses the supplied interceptor.
     */
    fun create(interceptor: HeavyLottieAlertInterceptor): HttpClientConfig
}
