/*
 * Recording callback for a LayerEffectNode. It first runs a default draw pass into the DrawScope.
 * It then shifts the transform by the captured offsets, draws the layers and shifts back by the
 * same amount.
 */
package app.graphics.gesture;

import kotlin.jvm.internal.Intrinsics;
import app.graphics.drawscope.DrawScope;
import app.graphics.drawscope.DrawTransform;
import app.graphics.layer.DrawLayers;
import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

public final class RecordDrawLambda implements Function1 {
    public final LayerEffectNode node;
    public final float offsetX;
    public final float offsetY;

    public RecordDrawLambda(LayerEffectNode node, float offsetX, float offsetY) {
        this.node = node;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$record");
        LayerEffectNode node = this.node;
        node.effect.getClass();
        DrawScope.drawDefault(drawScope, 0L, 0L, 0.0f, null, 126);
        DrawTransform transform = drawScope.getDrawContext().transform;
        float offsetX = this.offsetX;
        float offsetY = this.offsetY;
        transform.translate(offsetX, offsetY);
        try {
            node.effect.getClass();
            DrawLayers.draw(drawScope, null);
        } finally {
            // The reverse translation is in finally, so the transform is restored even when
            // DrawLayers.draw throws; for example, offsets (8, -4) are undone by translating (-8,
            // 4).
            drawScope.getDrawContext().transform.translate(-offsetX, -offsetY);
        }
        return UnitValue.INSTANCE;
    }
}
