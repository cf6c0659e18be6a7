/*
 * Paints a radial gradient behind a component. It fades from a fixed color at its center to
 * transparent at the given radius. The center is measured from the right edge of the current draw
 * size, so it follows the component's width on every draw.
 */
package app.recommendation.ui;

import app.primitives.Pair;
import app.primitives.UnitValue;

import graphics.Color2;
import graphics.ColorUtils;
import graphics.Painter;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import drawing.DrawScope;

import checks.Intrinsics;

public final class DrawBehindGradientLambda implements Function1 {

    public final float startY;
    public final float endY;
    public final float radius;

    public DrawBehindGradientLambda(float f, float f2, float f3) {
        this.startY = f;
        this.endY = f2;
        this.radius = f3;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
        // Stop 0.0 is the center color and stop 1.0 is transparent at the radius, so the glow
        // fades out evenly.
        Pair[] colorStops = new Pair[2];
        colorStops[0] = new Pair(Float.valueOf(0.0f), new Color2(ColorUtils.color(2566944767L)));
        colorStops[1] = new Pair(Float.valueOf(1.0f), new Color2(Color2.Transparent));
        // Gradient center packed as an offset: x = width - startY, y = endY
        long center = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - this.startY) << 32
                | Float.floatToRawIntBits(this.endY) & 0xffffffffL;
        // Mask 126 leaves every argument but the brush at its default, so the rectangle fills the
        // whole draw area.
        DrawScope.drawRect$default(drawScope, Painter.Companion.radialGradient(Arrays.copyOf(colorStops, 2), center, this.radius), 0L, 0L, 0.0f, null, null, 126);
        return UnitValue.instance;
    }
}
