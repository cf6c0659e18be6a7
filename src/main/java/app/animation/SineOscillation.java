/*
 * Oscillates rather than eases: sin(2π·period·x) starts at 0 and, for whole-number periods, also
 * ends at 0 at x=1.
 */
package app.animation;

import androidx.compose.animation.core.Easing;

public final class SineOscillation implements Easing {
    public final float period;

    public SineOscillation(float period) {
        this.period = period;
    }

    @Override
    public final float transform(float x) {
        return (float) Math.sin(2 * period * Math.PI * x);
    }
}
