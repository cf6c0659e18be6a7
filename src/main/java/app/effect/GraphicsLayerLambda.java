/*
 * Function object whose invoke runs one of two bodies chosen by classId: 0 configures a graphics
 * layer to clip to the captured shape, and any other value wraps the captured value in a new l2_2.
 */
package app.effect;

import kotlin.Unit;

import j2.i2_2;
import j2.m1_2;

import kotlin.jvm.functions.Function1;

import app.ui.slots.n0_2;

import z.l2_2;
import z.x1_2;

public final class GraphicsLayerLambda implements Function1 {
    // Selects which body invoke runs: 0 clips the layer to a shape, otherwise wraps the captured value.
    public final int classId;
    public final Object captured;

    public GraphicsLayerLambda(int classId, Object captured) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (classId) {
            case 0:
                {
                    i2_2 shape = (i2_2) this.captured;
                    m1_2 graphicsLayer = (m1_2) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                    // Sets the shape and turns clipping on, so content outside the shape is cut
                    // off at the layer.
                    graphicsLayer.e1(shape);
                    graphicsLayer.u(true);
                    graphicsLayer.n0(1);
                    return Unit.INSTANCE;
                }
            default:
                {
                    x1_2 value = (x1_2) this.captured;
                    n0_2 scope = (n0_2) obj;
                    // The scope argument is cast but not read; the result depends only on the
                    // captured value.
                    return new l2_2(value);
                }
        }
    }
}
