/*
 * Recomposition lambda that calls SpacerWidth again with the stored float. It passes the stored
 * $changed value with bit 0 set, through a_2.e. The Integer argument is unboxed but not used.
 */
package app.compose.ui2;

import androidx.compose.runtime.Composer;

import f10.a_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BorderLambdaB implements Function2 {
    public final float $elevation;
    public final int $changed;

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int n = this.$changed | 1;
        SpacerComposablesKt.SpacerWidth(this.$elevation, composer, a_2.e(n));
        return Unit.INSTANCE;
    }

    public BorderLambdaB(int n, float f) {
        this.$elevation = f;
        this.$changed = n;
    }
}
