package app.factories2

import analytics2.AppDependencies
import app.auth.factories.RemoteConfigHolder
import app.state.StateProvider

class LottieModule(
    stateProvider: StateProvider,
    remoteConfigHolder: RemoteConfigHolder,
    val tracerLib: AppDependencies,
) {
    /**
     * Each source property is read once, on first access, and the result is kept afterwards.
     */
    val lazyConfig by lazy {
        remoteConfigHolder.holder
    }
    val lazyTracer by lazy {
        tracerLib.a
    }
    val lazyInterceptor by lazy {
        stateProvider.a
    }
}
