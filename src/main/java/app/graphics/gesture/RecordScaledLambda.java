/*
 * Records a LayerEffectNode at half scale. After a default draw pass it saves the canvas, scales
 * by 0.5 about the origin and translates by the captured offsets. It then draws the layers, undoes
 * the translation, and hands the draw context and its earlier size to NavEntryHelper.resetAndSeek.
 */
package app.graphics.gesture;

import kotlin.jvm.internal.Intrinsics;
import app.graphics.drawscope.DrawContext;
import app.graphics.drawscope.DrawScope;
import app.graphics.layer.DrawLayers;
import app.miniapp.state.NavEntryHelper;
import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

public final class RecordScaledLambda implements Function1 {
    public final LayerEffectNode node;
    public final float offsetX;
    public final float offsetY;

    public RecordScaledLambda(LayerEffectNode node, float offsetX, float offsetY) {
        this.node = node;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object obj) {
        float offsetX = this.offsetX;
        float offsetY = this.offsetY;
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$record");
        LayerEffectNode node = this.node;
        node.effect.getClass();
        DrawScope.drawDefault(drawScope, 0L, 0L, 0.0f, null, 126);
        DrawContext drawContext = drawScope.getDrawContext();
        // The size is read before any transform or save, so the outer finally can pass back the
        // value from before scaling.
        long previousSize = drawContext.getSize();
        drawContext.getCanvas().save();
        try {
            // Both axes are halved with pivot 0, and the translation below is applied after this
            // scale; an offset of 10 therefore moves content by 5 pixels on screen.
            drawContext.transform.scale(0.5f, 0.5f, 0L);
            drawScope.getDrawContext().transform.translate(offsetX, offsetY);
            try {
                node.effect.getClass();
                DrawLayers.draw(drawScope, null);
            } finally {
                drawScope.getDrawContext().transform.translate(-offsetX, -offsetY);
            }
        } finally {
            // This outer finally runs even if the inner drawing or translation throws, so
            // resetAndSeek always gets the saved size.
            NavEntryHelper.resetAndSeek(drawContext, previousSize);
        }
        return UnitValue.INSTANCE;
    }
}
