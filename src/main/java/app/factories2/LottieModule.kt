/*
 * Holds lazily built Lottie objects: a remote config over the holder's toggles, an alert
 * interceptor from KindedFactory kind 0, and the state provider's value; each is built on first
 * access and then reused.
 */
package app.factories2

import analytics2.AppDependencies
import app.auth.factories.RemoteConfigHolder
import app.state.StateProvider
import ru.vk.store.lib.network.lottie.domain.NetworkLottieRemoteConfig

internal class LottieModule(
    stateProvider: StateProvider,
    remoteConfigHolder: RemoteConfigHolder,
    val tracerLib: AppDependencies,
) {
    /** Supplies the error reporter that the heavy-Lottie interceptor sends its alerts to. */
    @JvmField val alertProvider: wu.Producer<errors.ErrorReporter> = wu.Producer { tracerLib.statsProvider }

    val lazyConfig by lazy {
        NetworkLottieRemoteConfig(remoteConfigHolder.toggles)
    }
    val lazyTracer by lazy {
        // Throws ClassCastException if kind 0 yields another type.
        KindedFactory(0, this).a() as HeavyLottieAlertInterceptor
    }
    val lazyInterceptor by lazy {
        stateProvider.get()
    }
}
