/*
 * Mirrors the power ease-in as 1 minus (1-x) raised to twice the exponent, so exponent 1 maps 0.5
 * to 0.75.
 */
package app.animation;

import androidx.compose.animation.core.Easing;

public final class PowerEaseOut implements Easing {
    public final float exponent;

    public PowerEaseOut(float exponent) {
        this.exponent = exponent;
    }

    @Override
    public final float transform(float x) {
        return 1f - (float) Math.pow(1 - x, 2 * exponent);
    }
}
