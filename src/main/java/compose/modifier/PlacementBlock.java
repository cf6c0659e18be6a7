/*
 * Places a measured child in the centre of a maxWidth by maxHeight box, the sizes that
 * MinSizeMeasurePolicy computes.
 */
package compose.modifier;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import measure.ResultHolder;

import app.primitives.UnitValue;

public final class PlacementBlock implements Function1 {

    public final ResultHolder placeable;

    public final int maxWidth;

    public final int maxHeight;

    public PlacementBlock(ResultHolder placeable, int maxWidth, int maxHeight) {
        this.placeable = placeable;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public final Object invoke(Object obj) {
        ResultHolder.ResultValue layout = (ResultHolder.ResultValue) obj;
        Intrinsics.checkNotNullParameter(layout, "$this$layout");
        ResultHolder placeable = this.placeable;
        int placeableWidth = placeable.width;
        int maxWidth = this.maxWidth;
        // Centers the placeable inside the enlarged bounds
        ResultHolder.ResultValue.place(layout, placeable, (maxWidth - placeableWidth) / 2, (this.maxHeight - placeable.height) / 2);
        return UnitValue.instance;
    }
}
