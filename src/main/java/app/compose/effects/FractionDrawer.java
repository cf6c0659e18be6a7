/*
 * A draw block that draws a circle in the captured color. Its radius is half the draw area's width
 * scaled by a fraction read from a State each time the block runs, so later changes to the
 * fraction show on the next draw.
 */
package app.compose.effects;

import app.ui.slots.State;

import geometry.Size2;

import kotlin.jvm.functions.Function1;

import drawing.DrawScope;

import kotlin.jvm.internal.Intrinsics;

import app.primitives.UnitValue;

public final class FractionDrawer implements Function1 {
	public final long color;
	public final State fraction;

	public FractionDrawer(final long color, final State fraction) {
		this.color = color;
		this.fraction = fraction;
	}

	@Override
	public final Object invoke(Object p1) {
		DrawScope $this$onDrawBehind = (DrawScope) p1;
		Intrinsics.checkNotNullParameter($this$onDrawBehind, "$this$onDrawBehind");
		// Only the width is used, so a tall area still gets a circle sized by its width.
		float radius = Size2.width($this$onDrawBehind.getSize()) / 2;
		// For example, a width of 200 gives a half-width of 100; a fraction of 0.25 then yields
		// 25, and 0 yields 0.
		float arcWidth = radius * ((Number) fraction.getValue()).floatValue();
		DrawScope.drawCircle($this$onDrawBehind, color, arcWidth, 0L, 124);
		return UnitValue.instance;
	}
}
