/*
 * Supplies a lazily computed value chosen by kind. Kind 0 returns whether the device SDK is at
 * least 23, as ProxyPlayer reads it; any other kind returns a new TimingConfig whose duration is
 * 200 ms.
 */
package config2;

import app.device.SdkVersion;

import kotlin.jvm.functions.Function0;

import timing.TimingConfig;

public final class ValueFactory implements Function0 {

    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override // functions.Supplier
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SdkVersion.isAtLeast(23);
            default:
                TimingConfig timingConfig = new TimingConfig();
                timingConfig.durationMs = 200L;
                return timingConfig;
        }
    }
}
