/*
 * Computes a progress fraction for the top bar from a float state and a mode. The value is cleaned
 * to the range 0..1, with NaN becoming 0. A dynamic appearance with dynamicEnabled set forces the
 * regular mode. Regular returns the fraction as is, blur mode returns its complement, and any
 * other mode throws.
 */
package app.textfield.selection;

import kotlin.jvm.internal.Intrinsics;
import app.compose.effects.TopBarAppearance;
import app.compose.effects.TopBarMode;
import kotlin.jvm.functions.Function0;
import app.primitives.UnexpectedRuntimeException;
import androidx.compose.runtime.FloatState;
import kotlin.ranges.RangesKt;

public final class ProgressFraction implements Function0 {
    public final TopBarMode initialMode;
    public final TopBarAppearance appearance;
    public final FloatState progressState;
    public final boolean dynamicEnabled;

    public ProgressFraction(TopBarMode initialMode, TopBarAppearance appearance, FloatState progressState, boolean dynamicEnabled) {
        this.initialMode = initialMode;
        this.appearance = appearance;
        this.progressState = progressState;
        this.dynamicEnabled = dynamicEnabled;
    }

    @Override
    public final Object invoke() {
        float value = ((Number) this.progressState.getValue()).floatValue();
        TopBarMode it = this.initialMode;
        // A null initialMode fails here with a null-parameter error before any mode logic runs.
        Intrinsics.checkNotNullParameter(it, "initialMode");
        boolean isNaN = Float.isNaN(value);
        float progress = 0.0F;
        if (!isNaN) {
            // Clamping keeps out-of-range values in bounds: 1.3 becomes 1 and -0.5 becomes 0.
            progress = RangesKt.coerceIn(value, 0.0F, 1.0F);
        }
        // When both conditions hold, initialMode is ignored entirely and the regular branch is
        // taken.
        if (this.appearance instanceof TopBarAppearance.Dynamic && this.dynamicEnabled) {
            it = TopBarMode.Regular.INSTANCE;
        }
        if (!Intrinsics.areEqual(it, TopBarMode.Regular.INSTANCE)) {
            if (!(it instanceof TopBarMode.BlurMode)) {
                throw new UnexpectedRuntimeException();
            }
            // Blur mode inverts the fraction, e.g. 0.3 becomes 0.7, and a NaN input gives 1.
            progress = 1.0F - progress;
        }
        return progress;
    }
}
