/*
 * Builds one object by kind: kind 0 makes a HeavyLottieAlertInterceptor from a LottieModule's
 * alert provider, and kind 1 makes an OmicronStartStateRepository from the config cache of
 * FeatureToggleComponents.
 */
package app.factories2;

import app.device.info2.OmicronStartStateRepository;

import app.update.FeatureToggleComponents;

public final class KindedFactory implements wu.Producer {

    public final int kind;
    public final Object source;

    public KindedFactory(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object a() {
        Object source = this.source;
        switch (this.kind) {
            case 0:
                {
                    LottieModule module = (LottieModule) source;
                    return new HeavyLottieAlertInterceptor(module.alertProvider.a());
                }
            case 1:
                {
                    FeatureToggleComponents components = (FeatureToggleComponents) source;
                    return new OmicronStartStateRepository(components.configCache.getValue());
                }
            // Only kinds 0 and 1 produce an object; any other kind ends in a throw.
            default:
                throw null;
        }
    }
}
