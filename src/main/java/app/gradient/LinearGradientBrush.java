/*
 * Shader brush for a linear gradient at an angle in degrees. b places the start point at angle+180
 * and the end point at angle, each on the edge of the box, and builds the shader from those points
 * and the colors. Sizes and points are packed as float bits in a long, with x or width in the high
 * 32 bits and y or height in the low 32 bits.
 */
package app.gradient;

import android.graphics.Shader;

import bb.GradientShaders;

import j2.BoxedColor;
import j2.PackedSizeShaderBrush;

import java.util.List;

public final class LinearGradientBrush extends PackedSizeShaderBrush {
    public final float angle;
    public final List<BoxedColor> colors;

    public LinearGradientBrush(float f, List<BoxedColor> list) {
        this.angle = f;
        this.colors = list;
    }

    @Override
    public final Shader b(long l) {
        // Example on a 100 by 50 box at angle 0: the end is (100, 25) and the start (from 180) is
        // (0, 25), giving a left-to-right gradient at mid-height.
        long l2 = LinearGradientBrush.GradientOffsetMath.offsetForAngle(l, this.angle);
        long l3 = LinearGradientBrush.GradientOffsetMath.offsetForAngle(l, this.angle + 180.0f);
        return GradientShaders.a(l3, l2, this.colors, null);
    }

    static {
        kotlin.ranges.RangesKt.rangeTo(45.0f, 135.0f);
        kotlin.ranges.RangesKt.rangeTo(135.0f, 225.0f);
        kotlin.ranges.RangesKt.rangeTo(225.0f, 315.0f);
        kotlin.ranges.RangesKt.rangeTo(315.0f, 405.0f);
    }

    public static final class GradientOffsetMath {
        // Point on the edge of a box of the given packed size where the gradient line for the angle starts.
        public static final long offsetForAngle(long j, float f) {
            // Folds any angle into 45 up to 405, so that each quarter maps to one box edge. The
            // signum check turns a negative remainder positive. Example: -90 gives -135, then 225,
            // then n = 270.
            float coerced = (f - 45.0f) % 360.0f;
            float coerced2 = ((coerced != 0.0f && Math.signum(coerced) != Math.signum(360.0f) ? coerced + 360.0f : coerced) + 360.0f) % 360.0f;
            float n = (coerced2 != 0.0f && Math.signum(coerced2) != Math.signum(360.0f) ? coerced2 + 360.0f : coerced2) + 45.0f;
            // Top edge: x falls from the width at 45 to 0 at 135, and y stays 0. At 90 on a
            // 100-wide box, x is 50.
            if (n >= 45.0f && n <= 135.0f) {
                float n2 = (135.0f - n) * Float.intBitsToFloat((int) (j >> 32)) / 90.0f;
                return (long) Float.floatToRawIntBits(n2) << 32 | Float.floatToRawIntBits(0.0f) & 0xFFFFFFFFL;
            }
            // Left edge: x is 0 and y rises from 0 at 135 to the height at 225.
            if (n >= 135.0f && n <= 225.0f) {
                float n4 = (n - 135.0f) * Float.intBitsToFloat((int) (j & 0xFFFFFFFFL)) / 90.0f;
                return (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(n4) & 0xFFFFFFFFL;
            }
            // Bottom edge: y is the height and x rises from 0 at 225 to the width at 315.
            if (n >= 225.0f && n <= 315.0f) {
                float f2 = (n - 225.0f) * Float.intBitsToFloat((int) (j >> 32)) / 90.0f;
                float n7 = Float.intBitsToFloat((int) (j & 0xFFFFFFFFL));
                return (long) Float.floatToRawIntBits(f2) << 32 | Float.floatToRawIntBits(n7) & 0xFFFFFFFFL;
            }
            // Remaining range, 315 up to 405, is the right edge: x is the width and y falls from
            // the height to 0. At 360 on a 50-high box, y is 25.
            float n8 = Float.intBitsToFloat((int) (j >> 32));
            float n9 = (405.0f - n) * Float.intBitsToFloat((int) (j & 0xFFFFFFFFL)) / 90.0f;
            long l3 = Float.floatToRawIntBits(n8);
            return Float.floatToRawIntBits(n9) & 0xFFFFFFFFL | l3 << 32;
        }
    }
}
