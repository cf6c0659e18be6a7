/*
 * Graphics-layer callback that sets the layer's alpha from the producer's current value on each
 * call, so opacity follows the producer without rebuilding the modifier that holds it.
 */
package app.effect;

import kotlin.Unit;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class AlphaLayerLambda implements Function1 {
    public final wu.Producer alphaProvider;

    public AlphaLayerLambda(wu.Producer alphaProvider) {
        this.alphaProvider = alphaProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
        graphicsLayer.setAlpha(((Number) this.alphaProvider.a()).floatValue());
        return Unit.INSTANCE;
    }
}
