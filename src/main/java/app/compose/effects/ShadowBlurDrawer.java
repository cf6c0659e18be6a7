/*
 * Paints two blurred shadow layers behind content for the captured shape. It builds the shape's
 * outline once per draw and then, for each layer in turn, sets up a fresh Paint with the layer's
 * color and blur. It shifts the canvas by the layer offset, grows the shape by its spread around
 * the center and draws the outline.
 */
package app.compose.effects;

import android.graphics.BlurMaskFilter;

import graphics.Brush;

import graphics.Canvas2;

import graphics.OutlinePainter;

import graphics.Outline;

import graphics.Paint;

import kotlin.jvm.functions.Function1;

import drawing.DrawScope;

import kotlin.jvm.internal.Intrinsics;

import unit.LayoutDirection;

import app.serialization.CollectionUtils;

import app.primitives.UnitValue;

public final class ShadowBlurDrawer implements Function1 {
	public final Brush shape;
	public final ResolvedContentShadows shadow;

	public ShadowBlurDrawer(final Brush shape, final ResolvedContentShadows shadow) {
		this.shape = shape;
		this.shadow = shadow;
	}

	@Override
	public Object invoke(Object p1) {
		DrawScope $this$onDrawBehind = (DrawScope) p1;
		Intrinsics.checkNotNullParameter($this$onDrawBehind, "$this$onDrawBehind");

		// Sizes and offsets are packed longs: the high 32 bits hold x / width, the low 32 bits y / height.
		if (!(Float.intBitsToFloat((int) ($this$onDrawBehind.getSize() >> 32)) <= 0.0f)
				&& !(Float.intBitsToFloat((int) ($this$onDrawBehind.getSize() & 0xffffffffL)) <= 0.0f)) {
			long size = $this$onDrawBehind.getSize();
			LayoutDirection layoutDirection = $this$onDrawBehind.getLayoutDirection();
			// Built once per draw and shared by both layers, so each layer paints the same
			// outline.
			Outline outline = shape.createOutline(size, layoutDirection, $this$onDrawBehind);
			// first is drawn before second, so second ends up on top where they overlap.
			ResolvedContentShadowLayer[] layers = new ResolvedContentShadowLayer[]{shadow.first, shadow.second};

			for (ResolvedContentShadowLayer layer : CollectionUtils.asList(layers)) {
				Canvas2 canvas = $this$onDrawBehind.getDrawContext().getCanvas();
				// A new Paint per layer keeps one layer's color and mask filter from carrying over
				// to the next.
				Paint paint = new Paint();
				long color = layer.color;
				long offset = layer.offset;
				float spread = layer.spread;
				paint.setColor(color);
				BlurMaskFilter filter = new BlurMaskFilter(layer.blurRadius, BlurMaskFilter.Blur.NORMAL);
				paint.nativePaint.setMaskFilter(filter);
				// The scale makes the shape spread wider on each side. Width 100 and spread 5 give
				// 1 + 10/100 = 1.1, so the outline grows 5 on the left and right.
				float scaleX = (1.0f + ((spread * 2.0f) / Float.intBitsToFloat((int) ($this$onDrawBehind.getSize() >> 32))));
				float scaleY = (1.0f + ((spread * 2.0f) / Float.intBitsToFloat((int) ($this$onDrawBehind.getSize() & 0xffffffffL))));
				// The finally block restores the canvas even if drawing throws, so no layer's
				// transform leaks into the next layer or later drawing.
				try {
					canvas.save();
					// Moves the origin to the center plus the layer offset, scales there, then
					// moves back by the center. This scales around the center instead of the
					// corner while still applying the offset.
					canvas.translate(
						Float.intBitsToFloat((int) (offset >> 32)) + Float.intBitsToFloat((int) ($this$onDrawBehind.getCenter() >> 32)),
						Float.intBitsToFloat((int) (offset & 0xffffffffL)) + Float.intBitsToFloat((int) ($this$onDrawBehind.getCenter() & 0xffffffffL))
					);
					canvas.scale(scaleX, scaleY);
					canvas.translate(
						-Float.intBitsToFloat((int) ($this$onDrawBehind.getCenter() >> 32)),
						-Float.intBitsToFloat((int) ($this$onDrawBehind.getCenter() & 0xffffffffL))
					);
					OutlinePainter.drawOutline(canvas, outline, paint);
				} finally {
					canvas.restore();
				}
			}
		}

		return UnitValue.instance;
	}
}
