/*
 * Groups the Lottie fetcher, its remote config and the alert interceptor; updateAlertThreshold
 * reads the last two.
 */
package app.factories2

import ru.vk.store.lib.network.lottie.domain.NetworkLottieRemoteConfig

internal class LottieInterceptorDeps(
    val fetcher: NetworkLottieFetcher,
    val remoteConfig: NetworkLottieRemoteConfig,
    val heavyLottieAlertInterceptor: HeavyLottieAlertInterceptor,
)
