/*
 * Eases out with an overshoot: after x is shifted to x-1, x=0 gives 0, x=1 gives 1, and positive
 * tension overshoots 1 near the end.
 */
package app.animation;

import androidx.compose.animation.core.Easing;

public final class BackEaseOut implements Easing {
    public final float overshootTension;

    public BackEaseOut(float overshootTension) {
        this.overshootTension = overshootTension;
    }

    @Override
    public final float transform(float x) {
        x -= 1.0f;
        return 1.0f + x * x * ((overshootTension + 1) * x + overshootTension);
    }
}
