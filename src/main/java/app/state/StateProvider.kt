package app.state

import app.factories2.HeavyLottieAlertInterceptor
import config.HttpClientConfig

interface StateProvider {

    fun get(): HttpClientConfig
    /**
     * Builds a config that uses the supplied interceptor.
     */
    fun create(interceptor: HeavyLottieAlertInterceptor): HttpClientConfig
}
