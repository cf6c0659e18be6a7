/*
 * Graphics-layer block that sets the layer alpha from a float state scaled by a fixed maximum,
 * reading the state each time the block runs.
 */
package app.textfield.selection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import app.primitives.UnitValue;
import androidx.compose.runtime.FloatState;
import kotlin.ranges.RangesKt;

public final class AlphaLayer implements Function1 {
    public final float maxAlpha;
    public final FloatState alphaState;

    public AlphaLayer(float maxAlpha, FloatState alphaState) {
        this.maxAlpha = maxAlpha;
        this.alphaState = alphaState;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope $this$graphicsLayer = (GraphicsLayerScope) obj;
        Intrinsics.checkNotNullParameter($this$graphicsLayer, "$this$graphicsLayer");
        // The state is clamped to 0..1 before scaling, so a state of 1.4 with maxAlpha 0.6 gives
        // alpha 0.6, and a state of -0.2 gives alpha 0.
        $this$graphicsLayer.setAlpha(RangesKt.coerceIn(((Number) this.alphaState.getValue()).floatValue(), 0.0F, 1.0F) * this.maxAlpha);
        return UnitValue.instance;
    }
}
