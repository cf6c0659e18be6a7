/*
 * A graphicsLayer block that sets the layer's alpha on each run, either fixed at opaque or taken
 * from a State, depending on the captured style.
 */
package app.compose.effects;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.State;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.internal.Intrinsics;

import app.primitives.UnitValue;

public final class GraphicsLayerAlphaBlock implements Function1 {
	public final ResolvedTopBarTextShadows style;
	/**
	 * The value must be a Number; it is converted with floatValue.
	 */
	public final State alpha;

	public GraphicsLayerAlphaBlock(final ResolvedTopBarTextShadows style, final State alpha) {
		this.style = style;
		this.alpha = alpha;
	}

	@Override
	public final Object invoke(Object p1) {
		GraphicsLayerScope $this$graphicsLayer = (GraphicsLayerScope) p1;
		Intrinsics.checkNotNullParameter($this$graphicsLayer, "$this$graphicsLayer");
		// If getCalibratedContentShadowEnabled is true, alpha is 1.0 and the State is not read at
		// all. Otherwise a State value of 0.4 gives alpha 0.4.
		$this$graphicsLayer.setAlpha(style.getCalibratedContentShadowEnabled() ? 1.0f : ((Number) alpha.getValue()).floatValue());
		return UnitValue.instance;
	}
}
