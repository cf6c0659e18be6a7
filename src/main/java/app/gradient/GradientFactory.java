/*
 * Converts a GradientDrawable.Orientation into a LinearGradientBrush angle in degrees. LEFT_RIGHT
 * is 0, and each orientation rotates a further 45 degrees toward the top first: BOTTOM_TOP is 90,
 * RIGHT_LEFT is 180 and TOP_BOTTOM is 270. The color list passes through unchanged.
 */
package app.gradient;

import android.graphics.drawable.GradientDrawable;

import kotlin.NoWhenBranchMatchedException;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GradientFactory {
    public static LinearGradientBrush fromOrientation(GradientDrawable.Orientation orientation, List list) {
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        float n;
        switch (orientation) {
            case TOP_BOTTOM:
                n = 270.0f;
                break;
            case TR_BL:
                n = 225.0f;
                break;
            case RIGHT_LEFT:
                n = 180.0f;
                break;
            case BR_TL:
                n = 135.0f;
                break;
            case BOTTOM_TOP:
                n = 90.0f;
                break;
            case BL_TR:
                n = 45.0f;
                break;
            case LEFT_RIGHT:
                n = 0.0f;
                break;
            case TL_BR:
                n = 315.0f;
                break;
            // All eight Orientation values are matched above, so this branch is reached only for a
            // value outside them.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return new LinearGradientBrush(n, list);
    }
}
