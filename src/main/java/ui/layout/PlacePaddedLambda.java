/*
 * Passes the placement scope, the stored placeable, x and 0 to w1_2.a_2.t, then returns hu.f0_2.a.
 * PaddingMeasurePolicy supplies its start-padding q1 result as x.
 */
package ui.layout;

import a3.w1_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PlacePaddedLambda implements Function1 {
    public final w1_2 placeable;
    public final int x;

    public PlacePaddedLambda(w1_2 placeable, int x) {
        this.placeable = placeable;
        this.x = x;
    }

    @Override
    public final Object l(Object obj) {
        w1_2.a_2 placementScope = (w1_2.a_2) obj;
        Intrinsics.checkNotNullParameter(placementScope, "$this$layout");
        w1_2.a_2.t(placementScope, this.placeable, this.x, 0);
        return hu.f0_2.a;
    }
}
