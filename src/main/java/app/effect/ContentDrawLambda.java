/*
 * Draw callback for the non-backdrop content path: it picks an overlay brush, wraps it in a
 * PainterClipDrawer, and either hands that drawer to the layer blur drawer with the current blur
 * radius or runs it directly, then draws the content on top.
 */
package app.effect;

import app.animation3.GradientAnimation;

import app.effect.ShadowStyle.StyleSide;

import kotlin.Unit;

import j2.BoxedColor;
import j2.r1_2;
import j2.u0_2;

import kotlin.jvm.functions.Function1;

public final class ContentDrawLambda implements Function1 {
    public final wu.Producer outlineProvider;
    /**
     * Filled from the r1_2 overlay the constructor receives; used only when no outline producer
     * exists.
     */
    public final u0_2 fallbackPainter;
    public final MaterialEffectOutputBlur outlineStyle;
    public final MaterialEffectBottomExtensions drawParams;

    public ContentDrawLambda(wu.Producer outlineProvider, r1_2 fallbackPainter, MaterialEffectOutputBlur outlineStyle,
            MaterialEffectBottomExtensions drawParams) {
        this.outlineProvider = outlineProvider;
        this.fallbackPainter = fallbackPainter;
        this.outlineStyle = outlineStyle;
        this.drawParams = drawParams;
    }

    @Override
    public final Object invoke(Object obj) {
        l2.c_2 drawWithContent = (l2.c_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawWithContent, "$this$drawWithContent");
        wu.Producer supplier = this.outlineProvider;
        u0_2 brush;
        // A live outline producer re-resolves the overlay each draw and may yield no brush at all
        // when its config has no fallbackOverlay.
        if (supplier != null) {
            GradientAnimation<BoxedColor, StyleSide.GradientSide.GradientStop> gradientAnimation = ((ResolvedConfig) supplier.a()).fallbackOverlay;
            brush = gradientAnimation != null ? TintGradients.toBrush(gradientAnimation) : null;
        } else {
            brush = this.fallbackPainter;
        }
        PainterClipDrawer painterClipDrawer = new PainterClipDrawer(brush, this.drawParams);
        MaterialEffectOutputBlur materialEffectOutputBlur = this.outlineStyle;
        LayerBlurDrawer layerBlurDrawer = materialEffectOutputBlur.getState();
        // With a blur state present, the radius comes from the producer, or 0 when none is set,
        // and the blur drawer runs the painter drawer itself.
        if (layerBlurDrawer != null) {
            wu.Producer<Float> alpha = materialEffectOutputBlur.getRadiusDp();
            layerBlurDrawer.draw(drawWithContent, alpha != null ? ((Number) alpha.a()).floatValue() : 0.0F, painterClipDrawer);
        } else {
            painterClipDrawer.invoke(drawWithContent);
        }
        // Content is drawn last, above the overlay, in both the blurred and plain cases.
        drawWithContent.I1();
        return Unit.INSTANCE;
    }
}
