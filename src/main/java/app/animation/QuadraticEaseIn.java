/*
 * Squares x, so the curve starts slowly: 0.5 maps to 0.25.
 */
package app.animation;

import androidx.compose.animation.core.Easing;

public final class QuadraticEaseIn implements Easing {
    @Override public final float transform(float x) { return x * x; }
}
