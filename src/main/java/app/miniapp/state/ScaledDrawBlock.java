/*
 * Draw lambda for a graphics layer: it draws the layer's content, then draws the bitmap currently
 * held in source, shifted by offset and drawn with the stored flags and tint. The canvas is
 * translated to the offset only for the bitmap call and moved back afterwards.
 */
package app.miniapp.state;

import kotlin.jvm.functions.Function1;

import app.drawing.ContentScope;
import app.drawing.DrawScope;
import app.geometry.EntityResult;
import app.graphics.BlendTintFilter;
import app.graphics.RasterImage;
import app.graphics.TintFilter;
import app.primitives.UnitValue;
import app.runtime.ValueRef;

public final class ScaledDrawBlock implements Function1 {
    public final EntityResult offset;
    public final ValueRef source;
    public final long flags;
    public final TintFilter style;

    public ScaledDrawBlock(EntityResult offset, ValueRef source, long flags, BlendTintFilter style) {
        this.offset = offset;
        this.source = source;
        this.flags = flags;
        this.style = style;
    }

    @Override
    public final Object invoke(Object p0) {
        ContentScope $this$drawGraphicsLayer;
        $this$drawGraphicsLayer = (ContentScope) p0;
        $this$drawGraphicsLayer.drawContent();
        float x = this.offset.x;
        float y = this.offset.y;
        // Example: offset (12, 8) moves the origin by 12 and 8 here and by -12 and -8 in finally,
        // which leaves the transform unchanged even if drawing throws.
        $this$drawGraphicsLayer.getDrawContext().transform.translate(x, y);
        try {
            DrawScope.drawBitmap($this$drawGraphicsLayer, (RasterImage) this.source.value, 0L, this.flags, 0L, 0L, 0.0F, null, this.style, 0, 0, 890);
        } finally {
            $this$drawGraphicsLayer.getDrawContext().transform.translate(-x, -y);
        }
        return UnitValue.instance;
    }
}
