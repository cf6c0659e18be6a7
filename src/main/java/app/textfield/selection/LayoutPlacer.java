/*
 * Placement block for three measured children in a bar of fixed height. It places the start child
 * at startOffset, right-aligns the end child against the maximum width minus endInset, and centers
 * the center child across the full maximum width. All three are centered vertically in the space
 * left between the top and bottom insets.
 */
package app.textfield.selection;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import app.primitives.UnitValue;
import app.ui.placement.ResultHolder;
import app.ui.unit.Constraints;

public final class LayoutPlacer implements Function1 {
    public final int totalHeight;
    public final int topInset;
    public final int bottomInset;
    public final ResultHolder start;
    public final int startOffset;
    public final ResultHolder end;
    public final long constraints;
    public final int endInset;
    public final ResultHolder center;

    public LayoutPlacer(int totalHeight, int topInset, int bottomInset, ResultHolder start, int startOffset, ResultHolder end, long constraints, int endInset, ResultHolder center) {
        this.totalHeight = totalHeight;
        this.topInset = topInset;
        this.bottomInset = bottomInset;
        this.start = start;
        this.startOffset = startOffset;
        this.end = end;
        this.constraints = constraints;
        this.endInset = endInset;
        this.center = center;
    }

    @Override
    public final Object invoke(Object obj) {
        ResultHolder.ResultScope $this$layout = (ResultHolder.ResultScope) obj;
        Intrinsics.checkNotNullParameter($this$layout, "$this$layout");
        int totalHeight = this.totalHeight;
        int topInset = this.topInset;
        // Usable height is the total minus both insets, clamped at 0 when the insets exceed it.
        // Example: 56 - 4 - 8 = 44.
        int topSpace = totalHeight - topInset - this.bottomInset;
        if (topSpace < 0) {
            topSpace = 0;
        }
        ResultHolder start = this.start;
        // Vertical centering inside the usable band, offset by topInset: a 24 px child in a 44 px
        // band with topInset 4 gets y = (44 - 24) / 2 + 4 = 14. A child taller than the band gets
        // a y above topInset.
        int startY = (topSpace - start.measuredHeight) / 2 + topInset;
        ResultHolder.ResultScope.place($this$layout, start, this.startOffset, startY);
        long constraints = this.constraints;
        // Right edge of the end child: with max width 360 and endInset 16 it is 344, so a 48 px
        // child is placed at x = 296.
        int endRight = Constraints.maxWidth(constraints) - this.endInset;
        ResultHolder end = this.end;
        ResultHolder.ResultScope.place($this$layout, end, endRight - end.measuredWidth, (topSpace - end.measuredHeight) / 2 + topInset);
        int maxWidth = Constraints.maxWidth(constraints);
        ResultHolder center = this.center;
        // The center child uses the full max width and ignores startOffset and endInset: a 100 px
        // child in 360 is placed at x = 130, so it can overlap the side children.
        ResultHolder.ResultScope.place($this$layout, center, (maxWidth - center.measuredWidth) / 2, (topSpace - center.measuredHeight) / 2 + topInset);
        return UnitValue.instance;
    }
}
