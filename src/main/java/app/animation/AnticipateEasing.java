package app.animation;

import androidx.compose.animation.core.Easing;

/**
 * Easing с эффектом "Anticipate" (предвосхищение).
 * Сначала движется в противоположную сторону, а затем устремляется к цели.
 */
public final class AnticipateEasing implements Easing {
    public final float tension;

    public AnticipateEasing(float tension) {
        this.tension = tension;
    }

    @Override
    public final float transform(float x) {
        // Example with tension 2: 0.5 maps to 0.25 × (1.5 − 2) = −0.125, then reaches 1 at x = 1.
        return x * x * ((tension + 1) * x - tension);
    }
}
