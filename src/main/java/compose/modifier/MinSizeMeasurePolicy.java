/*
 * Layout measure block that measures the child with the incoming constraints and then makes each
 * side of the layout at least minSize. Placement goes to a PlacementBlock, which centres the child
 * in that larger box.
 */
package compose.modifier;

import app.serialization.EmptyMaps;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import measure.ColorUtils;
import measure.IconKind;
import measure.ResultHolder;

import units.Constraints;

public final class MinSizeMeasurePolicy implements Function3 {

    public final int minSize;

    public MinSizeMeasurePolicy(int i2) {
        this.minSize = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColorUtils layout = (ColorUtils) obj;
        IconKind measurable = (IconKind) obj2;
        Constraints constraints = (Constraints) obj3;
        Intrinsics.checkNotNullParameter(layout, "$this$layout");
        Intrinsics.checkNotNullParameter(measurable, "measurable");
        // The child is measured with the unchanged constraints, so only the reported layout grows,
        // never the child itself.
        ResultHolder placeable = measurable.measure(constraints.value);
        int width = placeable.width;
        int minSize = this.minSize;
        // Each side is enlarged on its own. A 30x80 child with minSize 48 gets a 48x80 layout, so
        // only its width grows.
        int max = Math.max(width, minSize);
        int maxHeight = Math.max(placeable.height, minSize);
        PlacementBlock placementBlock = new PlacementBlock(placeable, max, maxHeight);
        return layout.layout(max, maxHeight, EmptyMaps.INSTANCE, placementBlock);
    }
}
