package app.factories2

import com.airbnb.lottie.network.DefaultLottieNetworkFetcher
import com.airbnb.lottie.network.LottieNetworkFetcher

/**
 * The fetcher that loads Lottie animations from the network (ScreenFactory's LottieContext): it
 * hands on to Lottie's own URL fetcher.
 */
class NetworkLottieFetcher : LottieNetworkFetcher by DefaultLottieNetworkFetcher()
