/*
 * Converts sizes between dp, sp and pixels using the display metrics of the given context's
 * resources, and rounds integer results to the nearest whole value. The two inverse conversions
 * use TypedValue.deriveDimension on API 34 and later. On older releases they divide by density or
 * scaledDensity instead.
 */
package app.ui.drawable;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;

import kotlin.math.MathKt;

public final class Dimens {
    /**
     * At density 2.0, 10 dp gives 20 px.
     */
    public static final float dpToPx(float f, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, context.getResources().getDisplayMetrics());
    }

    public static final int dpToPxInt(int i, Context context) {
        // The float result is rounded, so at density 1.5, 3 dp gives 4.5 px, which rounds up to 5.
        return MathKt.roundToInt(dpToPx(i, context));
    }

    public static final int pxToDp(int i, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return MathKt.roundToInt(TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_DIP, i, context.getResources().getDisplayMetrics()));
        }
        // At density 2.0, 25 px becomes 12.5, which rounds to 13 dp.
        return MathKt.roundToInt(i / context.getResources().getDisplayMetrics().density);
    }

    public static final int pxToSp(int i, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Below API 34, scaledDensity gives the same inverse.
            return MathKt.roundToInt(TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_SP, i, context.getResources().getDisplayMetrics()));
        }
        return MathKt.roundToInt(i / context.getResources().getDisplayMetrics().scaledDensity);
    }

    public static final int spToPx(int i, Context context) {
        return MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, i, context.getResources().getDisplayMetrics()));
    }
}
