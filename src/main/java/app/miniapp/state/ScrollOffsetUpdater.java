/*
 * Placement lambda that positions one laid-out child according to a scroll state. It clamps the
 * scroll position into 0..limit and shifts the child opposite to the scroll along the state's
 * axis.
 */
package app.miniapp.state;

import kotlin.jvm.functions.Function1;

import app.layout.ResultHolder;
import app.primitives.UnitValue;
import app.ui.slots.IntState;

public final class ScrollOffsetUpdater implements Function1 {
    public final ScrollingState scrollState;
    public final int limit;
    public final ResultHolder layout;

    public ScrollOffsetUpdater(ScrollingState scrollState, int limit, ResultHolder layout) {
        this.scrollState = scrollState;
        this.limit = limit;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object p0) {
        ResultHolder.ResultValue $this$layout = (ResultHolder.ResultValue) p0;
        int currentOffset = ((IntState) this.scrollState.scrollPosition.state).getIntValue();
        // Clamping example: position 150 with limit 100 gives 100, placed at (-100, 0) when
        // horizontal; position -5 gives 0 and no shift.
        if (currentOffset < 0) {
            currentOffset = 0;
        }
        int effectiveOffset = currentOffset > this.limit ? this.limit : currentOffset;
        // a vertical state shifts along y, otherwise along x
        int x = this.scrollState.vertical ? 0 : -effectiveOffset;
        int y = this.scrollState.vertical ? -effectiveOffset : 0;
        // placementActive is set only for the place call and cleared right after it.
        $this$layout.placementActive = true;
        ResultHolder.ResultValue.place($this$layout, this.layout, x, y);
        UnitValue unit = UnitValue.instance;
        $this$layout.placementActive = false;
        return UnitValue.instance;
    }
}
