/*
 * Maps x through a half cosine wave: x=0 gives 0, x=0.5 gives 0.5, and x=1 gives 1.
 */
package app.animation;

import androidx.compose.animation.core.Easing;

public final class CosineEaseInOut implements Easing {
    @Override
    public final float transform(float x) {
        return (float) (Math.cos((x + 1) * Math.PI) / 2.0F + 0.5F);
    }
}
