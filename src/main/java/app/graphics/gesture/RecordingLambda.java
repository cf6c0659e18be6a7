/*
 * Recording callback that forwards the DrawScope, together with a captured position, layer and
 * size, to LayerEffectNode.drawEffect, then returns the unit value.
 */
package app.graphics.gesture;

import kotlin.jvm.internal.Intrinsics;
import app.graphics.drawscope.DrawScope;
import app.graphics.layer.DrawLayer;
import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

public final class RecordingLambda implements Function1 {
    public final LayerEffectNode node;
    public final float x;
    public final DrawLayer layer;
    public final float y;
    public final float width;
    public final float height;

    public RecordingLambda(LayerEffectNode node, float x, DrawLayer layer, float y, float width, float height) {
        this.node = node;
        this.x = x;
        this.layer = layer;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$recording");
        // The arguments reach drawEffect in the order x, layer, y, width, height. Any reordering
        // must match drawEffect's parameters and not group x with y.
        this.node.drawEffect(drawScope, this.x, this.layer, this.y, this.width, this.height);
        return UnitValue.INSTANCE;
    }
}
