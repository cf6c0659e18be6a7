/*
 * Forwards every ScreenSystemBarsDecorator call to a delegate that DecoratorFactory(2, this)
 * builds lazily on first use. Only accepts changes anything: it rewrites the incoming state's
 * settings before forwarding them. The rewrite depends on two lazily read Booleans: the API 23
 * check from ValueFactory(0) and the flag from FeatureFlagProvider(2).
 */
package config2;

import app.webbridge2.BrowserActivity;

import decorators.DecoratorFactory;

import app.launcher.FeatureFlagProvider;

import app.primitives.Lazy;

import app.systembars.ScreenSystemBarsDecorator;
import app.systembars.SystemBarsSettings;
import app.systembars.SystemBarsState;

import app.util.SerializationUtils;

public final class ProxyPlayer implements ScreenSystemBarsDecorator {

    public final BrowserActivity browserActivity;

    public final Lazy sdkAtLeast23 = SerializationUtils.createLazy(new ValueFactory(0));

    public final Lazy navigationBarFlag = SerializationUtils.createLazy(new FeatureFlagProvider(2));

    public final Lazy delegate;

    public ProxyPlayer(BrowserActivity delegateDecorator) {
        this.browserActivity = delegateDecorator;
        // Receives this instance; the delegate is not built until getDelegate first runs.
        this.delegate = SerializationUtils.createLazy(new DecoratorFactory(2, this));
    }

    public final ScreenSystemBarsDecorator getDelegate() {
        return (ScreenSystemBarsDecorator) this.delegate.getValue();
    }

    @Override // app.systembars.ScreenSystemBarsDecorator
    public final void detachSystemBars2() {
        getDelegate().detachSystemBars2();
    }

    @Override // app.systembars.ScreenSystemBarsDecorator
    public final boolean accepts(SystemBarsState value) {
        // A null state skips both adjustments and is forwarded as null.
        if (value == null) {
            return getDelegate().accepts(null);
        }
        SystemBarsSettings systemBarsSettings = value.systemBarsSettings;
        if (!((Boolean) this.sdkAtLeast23.getValue()).booleanValue()) {
            systemBarsSettings = SystemBarsSettings.copy(systemBarsSettings, 21);
        }
        // The adjustments stack. Below API 23 the settings are first copied with 21, and if the
        // flag is false that result is copied again with 15 before being wrapped into a new state.
        return getDelegate().accepts(SystemBarsState.copy(value, null, null, !((Boolean) this.navigationBarFlag.getValue()).booleanValue() ? SystemBarsSettings.copy(systemBarsSettings, 15) : systemBarsSettings, 7));
    }

    @Override // app.systembars.ScreenSystemBarsDecorator
    public final boolean attachSystemBars2() {
        return getDelegate().attachSystemBars2();
    }

    @Override // app.systembars.ScreenSystemBarsDecorator
    public final SystemBarsState getItem() {
        return getDelegate().getItem();
    }
}
