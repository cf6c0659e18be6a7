/*
 * Raises x to twice the exponent, so exponent 1 gives x squared and 1.5 gives x cubed.
 */
package app.animation;

import androidx.compose.animation.core.Easing;

public final class PowerEaseIn implements Easing {
    public final float exponent;

    public PowerEaseIn(float exponent) {
        this.exponent = exponent;
    }

    @Override
    public final float transform(float x) {
        return (float) Math.pow(x, 2 * exponent);
    }
}
