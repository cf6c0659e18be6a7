/*
 * Builds, inside a draw cache, the brush and geometry for an animated outline. The bounds in dp
 * are scaled to pixels by density, and a three-stop gradient fades the color to transparent and
 * back. A stroke is sized from the stored width, and all of this goes into a BehindDrawLambda,
 * which reads the rotation state on each draw. The work here is repeated only when the cache is
 * rebuilt, not on every rotation step.
 */
package app.textfield.selection;

import animation.LoopingTransition;
import cache.DrawCacheScope;
import drawing.DrawLambdaAdapter;
import drawscope.StrokeStyle;
import geometry.Offsets;
import graphics.Color2;
import graphics.GradientBrush;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import app.primitives.Pair;
import state.FloatState;
import ui.IndicatorBounds;

public final class GradientDrawLambda implements Function1 {
    public final IndicatorBounds $borderStroke;
    public final long $borderWidth;
    public final float $fillColor;
    public final FloatState $background;

    /**
     * $borderWidth receives the color and $fillColor the stroke width in dp; the AnimationState is
     * kept as a FloatState, whose value BehindDrawLambda uses as degrees.
     */
    public GradientDrawLambda(IndicatorBounds indicatorBounds, long color, float strokeWidth, LoopingTransition.AnimationState rotation) {
        this.$borderStroke = indicatorBounds;
        this.$borderWidth = color;
        this.$fillColor = strokeWidth;
        this.$background = rotation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DrawCacheScope drawCacheScope = (DrawCacheScope) obj;
        Intrinsics.checkNotNullParameter(drawCacheScope, "$this$drawWithCache");
        IndicatorBounds bounds = this.$borderStroke;
        float cornerRadius = bounds.cornerRadius;
        // Multiplying by density turns dp into px; for example, a cornerRadius of 8 at density 2.0
        // gives 16 px.
        float radius = drawCacheScope.getDensity() * cornerRadius;
        float width = bounds.width;
        float widthPx = drawCacheScope.getDensity() * width;
        float height = bounds.height;
        float heightPx = drawCacheScope.getDensity() * height;
        // Width and height packed into one long as two float bit patterns
        long size = (long) Float.floatToRawIntBits(widthPx) << 32 | Float.floatToRawIntBits(heightPx) & 0xffffffffL;
        float half = radius / 2.0F;
        // The packed size is offset by half the radius on both axes; the resulting value serves
        // both as the gradient center and as the rotation pivot in BehindDrawLambda.
        long center = Offsets.plus(size, (long) Float.floatToRawIntBits(half) << 32 | Float.floatToRawIntBits(half) & 0xffffffffL);
        Pair[] stops = new Pair[3];
        Float start = 0.0F;
        long color = this.$borderWidth;
        Color2 startColor = new Color2(color);
        stops[0] = new Pair<>(start, startColor);
        Float middle = 0.2F;
        // The middle stop is the same color at zero alpha, so the gradient runs opaque at 0, clear
        // at 0.2 and opaque again at 1.
        long transparent = Color2.copyWithAlpha(color, 0.0F);
        Color2 middleColor = new Color2(transparent);
        stops[1] = new Pair<>(middle, middleColor);
        Float end = 1.0F;
        Color2 endColor = new Color2(color);
        stops[2] = new Pair<>(end, endColor);
        ArrayList colors = new ArrayList<>(3);
        int i = 0;
        // The colors and positions are split from the stop pairs into two parallel lists, so the
        // entry at index k of one list pairs with the entry at index k of the other; the second
        // loop reuses i, which starts at 0.
        for (int i1 = 0; i1 < 3; i1++) {
            long value = ((Color2) stops[i1].second).value;
            colors.add(new Color2(value));
        }
        ArrayList positions = new ArrayList<>(3);
        for (; i < 3; i++) {
            positions.add(Float.valueOf(((Number) stops[i].first).floatValue()));
        }
        GradientBrush gradient = new GradientBrush(center, colors, positions);
        // The stroke width is the stored dp width times density; the other arguments are fixed
        // values.
        StrokeStyle stroke = new StrokeStyle(drawCacheScope.getDensity() * this.$fillColor, 0.0F, 1, 0, 26);
        BehindDrawLambda behind = new BehindDrawLambda(center, this.$background, gradient, size, radius, stroke);
        // The behind-lambda is wrapped for the content-drawing stage, so the outline is drawn
        // through it on each draw.
        return drawCacheScope.onDrawWithContent(new DrawLambdaAdapter(1, behind));
    }
}
