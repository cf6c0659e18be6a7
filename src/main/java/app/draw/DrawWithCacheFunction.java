/*
 * Builds a drawing step from the brush's outline. On each call it reads the current size and
 * layout direction from the draw context and asks the brush for an outline for them. It records
 * that outline's path, rounded rectangle or rectangle onto a fresh object from
 * ByteSequence.createCanvas. That object is then handed to a SwitchLambda of kind 0, which becomes
 * the content-drawing step, so the shape is built here and reused by that step.
 */
package app.draw;

import app.graphics.Brush;
import app.graphics.ByteSequence;
import app.graphics.Canvas;
import app.graphics.GraphicsKt;
import app.graphics.Outline;
import kotlin.jvm.internal.Intrinsics;
import app.layout.LayoutDirection;
import app.primitives.UnexpectedRuntimeException;

import kotlin.jvm.functions.Function1;

import ui.graphics.DrawScope;

public final class DrawWithCacheFunction implements Function1 {
    public final Brush brush;

    public DrawWithCacheFunction(Brush brush) {
        this.brush = brush;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithCache");
        Canvas createCanvas = ByteSequence.createCanvas();
        final long size = drawScope.drawContext.getSize();
        LayoutDirection layoutDirection = drawScope.drawContext.getLayoutDirection();
        Outline createOutline = this.brush.createOutline(size, layoutDirection, drawScope);
        if (createOutline instanceof Outline.EmptyOutline) {
            GraphicsKt.drawPath(createCanvas, ((Outline.EmptyOutline) createOutline).path);
        } else if (createOutline instanceof Outline.RoundedOutline) {
            GraphicsKt.drawRoundRect(createCanvas, ((Outline.RoundedOutline) createOutline).roundRect);
        } else {
            // Outline kinds other than the three handled ones end in UnexpectedRuntimeException,
            // so a new outline subtype needs its own branch here.
            if (!(createOutline instanceof Outline.RectangleOutline)) {
                throw new UnexpectedRuntimeException();
            }
            createCanvas.drawRect(((Outline.RectangleOutline) createOutline).rect);
        }
        return drawScope.drawWithContent(new SwitchLambda(0, createCanvas));
    }
}
