/*
 * Inverse square curve that slows at the end: 0.5 maps to 0.75.
 */
package app.animation;

import androidx.compose.animation.core.Easing;

public final class QuadraticEaseOut implements Easing {
    @Override public final float transform(float x) { return 1 - (1 - x) * (1 - x); }
}
