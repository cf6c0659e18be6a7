/*
 * Supplies one of three values on demand, chosen by the kind given at construction. These are the
 * activity window of a WindowSystemBarsDecorator, a new start-TV recommendation remote config, or
 * the browser bridge module's callback value.
 */
package app.systembars;

import app.webbridge2.BrowserActivity;
import kotlin.jvm.functions.Function0;
import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.domain.StoreAppRecommendationStartTvRemoteConfig;
import app.di.storeapp.StoreAppModule;

public final class ConfigSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ConfigSupplier(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1 takes the default branch, and target must match that branch's
        // cast or a ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                return ((WindowSystemBarsDecorator) this.target).activity.getWindow();
            case 1:
                // The config is read from the provider on every call, so each invoke wraps the
                // current config.
                return new StoreAppRecommendationStartTvRemoteConfig(((StoreAppModule) this.target).remoteConfigProvider.getConfig());
            default:
                return (com.vk.superapp.base.js.bridge.e_2.b_2) ((BrowserActivity) this.target).getBridgeModule().callback.getValue();
        }
    }
}
