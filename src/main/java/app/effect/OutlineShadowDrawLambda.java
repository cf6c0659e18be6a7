/*
 * Draw callback that draws the outline shadow and stroke for the current config. It takes the
 * config from the live producer when that gives a non-null value, builds the shape's outline for
 * the current size and layout direction, and derives a stroke brush and a corner radius from it. A
 * ShadowDrawer that shares the remembered ShadowDrawState does the painting, either through the
 * outline blur drawer with the width producer's value or directly, and the content is drawn
 * afterwards.
 */
package app.effect;

import kotlin.Unit;

import j2.BoxedColor;
import j2.i2_2;
import j2.l2_2;
import j2.r1_2;
import j2.u0_2;
import j2.u1_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OutlineShadowDrawLambda implements Function1 {
    public final wu.Producer drawOutlineProvider;
    public final ResolvedConfig style;
    public final i2_2 shape;
    public final ShadowDrawState drawState;
    public final LayerBlurDrawer outlineBlurState;
    public final wu.Producer widthProvider;

    public OutlineShadowDrawLambda(wu.Producer drawOutlineProvider, ResolvedConfig style, i2_2 shape,
            ShadowDrawState drawState, LayerBlurDrawer outlineBlurState, wu.Producer widthProvider) {
        this.drawOutlineProvider = drawOutlineProvider;
        this.style = style;
        this.shape = shape;
        this.drawState = drawState;
        this.outlineBlurState = outlineBlurState;
        this.widthProvider = widthProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        l2.c_2 drawWithContent = (l2.c_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawWithContent, "$this$drawWithContent");
        wu.Producer supplier = this.drawOutlineProvider;
        ResolvedConfig state;
        // Falls back to the captured config both when there is no producer and when the producer
        // returns null.
        if (supplier == null || (state = (ResolvedConfig) supplier.a()) == null) {
            state = this.style;
        }
        long size = drawWithContent.d();
        z3.o_2 layoutDirection = drawWithContent.getLayoutDirection();
        // The outline is rebuilt on every draw, so size and layout-direction changes are picked up
        // without recomposition.
        u1_2 outline = this.shape.a(size, layoutDirection, drawWithContent);
        float strokeWidth = state.strokeWidthDp;
        long strokeColor = state.strokeColor;
        float defaultProgress = 0.0F;
        u0_2 strokeBrush;
        // A stroke width of zero or less gives no brush, so the shadow drawer receives null for
        // the stroke.
        if (strokeWidth <= 0.0F) {
            strokeBrush = null;
        } else {
            BoxedColor endColor = state.strokeGradientEndColor;
            // With an end color the stroke is a two-stop gradient from strokeColor to that color;
            // without one it is a solid strokeColor brush.
            if (endColor != null) {
                BoxedColor[] colors = new BoxedColor[2];
                long endColorValue = endColor.a;
                colors[0] = new BoxedColor(strokeColor);
                colors[1] = new BoxedColor(endColorValue);
                List list = kotlin.collections.CollectionsKt.listOf(colors);
                strokeBrush = new r1_2(list, null, 0L, 9187343241974906880L);
            } else {
                strokeBrush = new l2_2(strokeColor);
            }
        }
        ShadowDrawState drawState = this.drawState;
        drawState.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outline, "outline");
        float cornerRadius;
        // Rounded outlines supply their radius as the float stored in the upper 32 bits of the e
        // value of their a field; the other two known outline kinds use 0.
        if (outline instanceof u1_2.c_2) {
            cornerRadius = Float.intBitsToFloat((int) (((u1_2.c_2) outline).a.e >> 32));
        } else {
            // Any outline kind other than the three handled ones throws instead of drawing.
            if (!(outline instanceof u1_2.b_2) && !(outline instanceof u1_2.a_2)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            cornerRadius = 0.0F;
        }
        ShadowDrawer shadowDrawer = new ShadowDrawer(drawState, state, outline, cornerRadius, strokeBrush);
        LayerBlurDrawer layerBlurDrawer = this.outlineBlurState;
        if (layerBlurDrawer != null) {
            wu.Producer width = this.widthProvider;
            // Without a width producer the blur drawer gets 0.
            layerBlurDrawer.draw(drawWithContent, width != null ? ((Number) width.a()).floatValue() : defaultProgress, shadowDrawer);
        } else {
            shadowDrawer.invoke(drawWithContent);
        }
        // Content is drawn after the shadow and stroke, so they sit beneath it.
        drawWithContent.I1();
        return Unit.INSTANCE;
    }
}
