/*
 * Draws a graphics layer and then an inner shadow over it in one draw pass. invoke records the
 * canvas save count and saves the canvas, draws the layer, and lets InnerShadowPainter draw the
 * shadow and update its shadow state. The recorded count is then handed to
 * NavEntryHelper.resetAndSeek.
 */
package app.photon;

import app.miniapp.state.NavEntryHelper;

import app.primitives.UnitValue;

import graphics.GraphicsLayer;
import graphics.Outline;

import kotlin.jvm.functions.Function1;

import drawscope.DrawContext;
import drawscope.DrawScope;

import app.ixlenix.IxleNixMotionFrame;

import kotlin.jvm.internal.Intrinsics;

public final class DrawStepLambda implements Function1 {

    public final GraphicsLayer layer;
    public final InnerShadowPainter painter;
    public final Outline brush;
    public final IxleNixMotionFrame config;

    public DrawStepLambda(GraphicsLayer layer, InnerShadowPainter painter,
            Outline brush, IxleNixMotionFrame config) {
        this.layer = layer;
        this.painter = painter;
        this.brush = brush;
        this.config = config;
    }

    @Override
    public final Object invoke(Object p1) {
        DrawScope drawScope = (DrawScope) p1;
        Intrinsics.checkNotNullParameter(drawScope, "drawScope");
        DrawContext drawContext = drawScope.getDrawContext();
        // Read before save() so that the count from before this pass is what reaches resetAndSeek.
        long saveCount = drawContext.saveCount();
        // Draw inside a saved canvas state that is restored afterwards
        drawContext.getCanvas().save();
        try {
            drawContext.canvas.drawLayer(this.layer, 1);
            InnerShadowPainter painter = this.painter;
            Outline brush = this.brush;
            IxleNixMotionFrame config = this.config;
            // drawInnerShadow always runs before updateShadows, and both get the same scope,
            // outline and motion frame.
            painter.drawInnerShadow(drawScope, brush, config);
            painter.updateShadows(drawScope, brush, this.layer, config);
        } finally {
            // Runs even when a drawing call throws, so each save() above is followed by this call.
            NavEntryHelper.resetAndSeek(drawContext, saveCount);
        }
        return UnitValue.instance;
    }
}
