/*
 * Assembles a LottieInterceptorDeps from a new NetworkLottieFetcher and the values of the module's
 * getLazyConfig and getLazyTracer. Before returning, it passes the tracer, cast to
 * HeavyLottieAlertInterceptor, to the StateProvider given at construction.
 */
package app.factories2;

import app.state.StateProvider;

import ru.vk.store.lib.network.lottie.domain.NetworkLottieRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenFactory implements wu.Producer {

    public final StateProvider alertInterceptor;
    public final LottieModule dependencies;

    public ScreenFactory(StateProvider provider, LottieModule module) {
        this.alertInterceptor = provider;
        this.dependencies = module;
    }

    @Override
    public final Object a() {
        LottieModule lottieModule = dependencies;
        HeavyLottieAlertInterceptor interceptor =
                (HeavyLottieAlertInterceptor) lottieModule.getLazyTracer();
        // The tracer must be non-null, and it is checked under the name
        // heavyLottieAlertInterceptor before create receives it.
        Intrinsics.checkNotNullParameter(interceptor, "heavyLottieAlertInterceptor");
        NetworkLottieFetcher ctx = new NetworkLottieFetcher();
        alertInterceptor.create(interceptor);
        return new LottieInterceptorDeps(ctx,
                (NetworkLottieRemoteConfig) lottieModule.getLazyConfig(),
                (HeavyLottieAlertInterceptor) lottieModule.getLazyTracer());
    }
}
