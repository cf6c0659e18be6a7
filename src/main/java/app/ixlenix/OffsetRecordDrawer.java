/*
 * Draws up to two recorded layers in the order the render plan lists them. Each layer is centred
 * in the plan's size and uses the alpha from its plan entry. Each entry selects the first or
 * second record, and a null record is skipped, so the plan may name a layer that was never
 * recorded.
 */
package app.ixlenix;

import app.primitives.NoWhenBranchMatchedException;
import app.primitives.Unit;

import kotlin.jvm.functions.Function1;

import l2.DrawScope;

import m2.LayerDrawing;
import m2.LayerRecord;

import kotlin.jvm.internal.Intrinsics;

public final class OffsetRecordDrawer implements Function1 {
    public final /* synthetic */ IxleNixContentCompositeRenderPlan board;
    public final /* synthetic */ LayerRecord firstDrawable;
    public final /* synthetic */ LayerRecord secondDrawable;

    public OffsetRecordDrawer(IxleNixContentCompositeRenderPlan ixleNixContentCompositeRenderPlan, LayerRecord layerRecord, LayerRecord layerRecord2) {
        this.board = ixleNixContentCompositeRenderPlan;
        this.firstDrawable = layerRecord;
        this.secondDrawable = layerRecord2;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$record");
        IxleNixContentCompositeRenderPlan ixleNixContentCompositeRenderPlan = this.board;
        for (IxleNixContentLayerDraw ixleNixContentLayerDraw : ixleNixContentCompositeRenderPlan.layers) {
            LayerRecord layerRecord;
            // Mapping value 1 selects firstDrawable and 2 selects secondDrawable. Any other value
            // throws.
            switch (IxleNixContentKt.WhenMappings.$EnumSwitchMapping$0[ixleNixContentLayerDraw.layer.ordinal()]) {
                case 1:
                    layerRecord = this.firstDrawable;
                    break;
                case 2:
                    layerRecord = this.secondDrawable;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            if (layerRecord != null) {
                layerRecord.setAlpha(ixleNixContentLayerDraw.alpha);
                // The colour filter is cleared before each draw, so a filter left on the record
                // from earlier use does not apply here.
                layerRecord.setColorFilter(null);
                // Both longs pack width in the high 32 bits and height in the low 32 bits. For
                // example, a size of 200×100 and a record of 120×60 give a translation of (40,
                // 20).
                long j = ixleNixContentCompositeRenderPlan.size;
                long j2 = layerRecord.origin;
                // Centre the layer inside the available size.
                float f = (((int) (j >> 32)) - ((int) (j2 >> 32))) / 2.0f;
                float f2 = (((int) (j & 4294967295L)) - ((int) (j2 & 4294967295L))) / 2.0f;
                drawScope.getDrawContext().transform.translate(f, f2);
                try {
                    LayerDrawing.draw(drawScope, layerRecord);
                } finally {
                    // The inverse translation sits in finally, so the transform is restored even
                    // if drawing throws and the next layer starts from the original origin.
                    drawScope.getDrawContext().transform.translate(-f, -f2);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
