/*
 * Builds a new IndicatorDrawer from the six captured drawing values each time it is invoked on a
 * cache scope, and returns whatever the scope's c call gives back for that drawer.
 */
package app.textfield.selection;

import kotlin.jvm.functions.Function1;

public final class DrawWithCacheLambda implements Function1 {
    public final m1.d2_2 drawState;
    public final int color;
    public final boolean filled;
    public final boolean stroked;
    public final z3.c_2 brush;
    public final z3.BoxedDp strokeStyle;

    public DrawWithCacheLambda(m1.d2_2 drawState, int color, boolean filled, boolean stroked, z3.c_2 brush, z3.BoxedDp strokeStyle) {
        this.drawState = drawState;
        this.color = color;
        this.filled = filled;
        this.stroked = stroked;
        this.brush = brush;
        this.strokeStyle = strokeStyle;
    }

    @Override
    public final Object invoke(Object value) {
        g2.e_2 cacheScope = (g2.e_2) value;
        // Fails with a null-parameter error naming the receiver if invoked with null, before any
        // drawer is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cacheScope, "$this$drawWithCache");
        return cacheScope.c(new IndicatorDrawer(drawState, color, filled, stroked, brush, strokeStyle));
    }
}
