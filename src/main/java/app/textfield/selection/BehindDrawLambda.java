/*
 * Draws a rotated rounded-rectangle outline behind content. On each call it reads the current
 * angle from the shared FloatState, rotates the canvas about the stored pivot, strokes a rounded
 * rectangle with the stored gradient brush and stroke style, and then restores the canvas.
 * GradientDrawLambda builds it once per draw cache, so only the angle is read on each call.
 */
package app.textfield.selection;

import canvas.CanvasState;
import drawscope.DrawContext;
import drawscope.DrawingScope;
import drawscope.StrokeStyle;
import graphics.GradientBrush;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.primitives.UnitValue;
import state.FloatState;

/**
 * Field names do not match their contents: $fillColor holds the rotation pivot, $borderWidth the
 * packed size, and $size the corner radius in px.
 */
public final class BehindDrawLambda implements Function1 {
    public final long $fillColor;
    public final FloatState $background;
    public final GradientBrush $strokeGradient;
    public final long $borderWidth;
    public final float $size;
    public final StrokeStyle $borderStroke;

    public BehindDrawLambda(long pivot, FloatState rotation, GradientBrush gradient, long size, float radius, StrokeStyle stroke) {
        this.$fillColor = pivot;
        this.$background = rotation;
        this.$strokeGradient = gradient;
        this.$borderWidth = size;
        this.$size = radius;
        this.$borderStroke = stroke;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long pivot = this.$fillColor;
        GradientBrush gradient = this.$strokeGradient;
        long size = this.$borderWidth;
        float radius = this.$size;
        StrokeStyle stroke = this.$borderStroke;
        DrawingScope drawingScope = (DrawingScope) obj;
        Intrinsics.checkNotNullParameter(drawingScope, "$this$onDrawBehind");
        // The angle is read at draw time, so a changing state value turns the outline without
        // rebuilding the cached brush or geometry.
        float degrees = ((Number) this.$background.getValue()).floatValue();
        DrawContext drawContext = drawingScope.getDrawContext();
        long previousSize = drawContext.getSize();
        // This save pairs with the restore in the finally block, so the rotation cannot leak into
        // later drawing even if drawRoundRect throws.
        drawContext.getCanvas().save();
        try {
            drawContext.transform.rotate(pivot, degrees);
            long radiusBits = Float.floatToRawIntBits(radius);
            // The same radius bit pattern fills both 32-bit halves of the long, giving equal x and
            // y corner radii; for example, a radius of 8f yields two identical halves.
            drawingScope.drawRoundRect(gradient, size, Float.floatToRawIntBits(radius) & 0xffffffffL | radiusBits << 32, stroke);
        } finally {
            // Undoes the rotation and puts back the size recorded before the transform.
            CanvasState.restore(drawContext, previousSize);
        }
        return UnitValue.safe;
    }
}
