/*
 * Ignores its argument and returns a new StateReleaser over the stored scope each time it is
 * invoked.
 */
package app.demo.ui;

import kotlin.jvm.functions.Function1;

public final class DisposableEffectFactory implements Function1 {

    public final h2.i0_2 scope;

    public DisposableEffectFactory(h2.i0_2 scope) {
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        return new StateReleaser(scope);
    }
}
