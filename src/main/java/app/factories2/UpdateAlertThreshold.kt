/*
 * Copies the remote alert size into the interceptor's threshold, so later responses are checked
 * against it.
 */
package app.factories2

internal suspend fun updateAlertThreshold(deps: LottieInterceptorDeps) {
    val remoteConfig = deps.remoteConfig
    deps.heavyLottieAlertInterceptor.threshold = remoteConfig.getAlertSizeBytes()
}
