package app.animation;

import android.view.animation.BaseInterpolator;

import androidx.compose.animation.core.Easing;

/**
 * Адаптер, оборачивающий [BaseInterpolator]
 * в интерфейс [Easing].
 */
public final class InterpolatorAdapter implements Easing {
    public final BaseInterpolator interpolator;
    /**
     * The interpolator is stored as given, and every transform call delegates to it.
     */
    public InterpolatorAdapter(BaseInterpolator interpolator) {
        this.interpolator = interpolator;
    }
    @Override
    public final float transform(float x) {
        // Стандартные интерполяторы принимают float в качестве аргумента
        return interpolator.getInterpolation(x);
    }
}
