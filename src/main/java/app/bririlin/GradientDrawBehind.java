/*
 * Draw-behind block that fills the whole draw area with a radial gradient. The gradient runs from
 * a fixed color at its center to transparent at the given radius, with the center placed $x in
 * from the right edge and $y down from the top.
 */
package app.bririlin;

import app.primitives.Pair;
import app.primitives.UnitValue;

import colors.Color2;
import colors.ColorUtils;
import colors.Painter;

import kotlin.jvm.functions.Function1;

import drawing.DrawScope;

import checks.Intrinsics;

public final class GradientDrawBehind implements Function1 {
    /**
     * Distance of the gradient center from the right edge of the draw area, in the DrawScope's
     * pixel units.
     */
    public final float $x;
    public final float $y;
    /**
     * Radius at which the gradient reaches its transparent stop.
     */
    public final float $radius;

    public GradientDrawBehind(float f, float f2, float f3) {
        this.$x = f;
        this.$y = f2;
        this.$radius = f3;
    }

    @Override
    public final Object invoke(Object drawScope) {
        DrawScope drawScope2 = (DrawScope) drawScope;
        Intrinsics.checkNotNullParameter(drawScope2, "$this$drawBehind");
        // The fixed integer color constant is converted to the packed color form used for the
        // first stop.
        long colorLong = ColorUtils.toColorLong(2566944767L);
        // The stops at 0 and 1 run from that color to transparent. For example, on a draw area
        // 1080 wide with $x 200, the center lands at x 880.
        long transparent = Color2.Transparent;
        // Gradient center: x measured from the right edge, packed as (x << 32) | y
        DrawScope.drawRectDefault(drawScope2, Painter.Brush.radialGradient(new Pair[]{new Pair(Float.valueOf(0.0f), new Color2(colorLong)), new Pair(Float.valueOf(1.0f), new Color2(transparent))}, ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope2.getSize() >> 32)) - this.$x) << 32) | (Float.floatToRawIntBits(this.$y) & 4294967295L), this.$radius), 0L, 0L, 0.0f, null, null, 126);
        return UnitValue.instance;
    }
}
