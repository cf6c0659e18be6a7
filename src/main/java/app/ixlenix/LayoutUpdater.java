/*
 * Placement callback for a layout. When invoked with a ResultValue scope, it places the captured
 * ResultHolder at the plan's childOffsetX horizontally and at 0 vertically, then returns Unit.
 */
package app.ixlenix;

import a3.ResultHolder;

import app.primitives.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutUpdater implements Function1 {
    public final /* synthetic */ ResultHolder layout;
    public final /* synthetic */ IxleNixWidthPlacementPlan state;

    public LayoutUpdater(ResultHolder resultHolder, IxleNixWidthPlacementPlan ixleNixWidthPlacementPlan) {
        this.layout = resultHolder;
        this.state = ixleNixWidthPlacementPlan;
    }

    @Override
    public final Object invoke(Object obj) {
        ResultHolder.ResultValue resultValue = (ResultHolder.ResultValue) obj;
        Intrinsics.checkNotNullParameter(resultValue, "$this$layout");
        // childOffsetX is read each time the callback runs, not when it is created, so a later
        // change to the plan moves the child.
        ResultHolder.ResultValue.place(resultValue, this.layout, this.state.childOffsetX, 0);
        return Unit.INSTANCE;
    }
}
