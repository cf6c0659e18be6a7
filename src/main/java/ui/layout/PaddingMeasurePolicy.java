/*
 * Measures one child and adds horizontal room around it. The child is measured with the incoming
 * constraints. The width is the child's width plus q1 of both paddings, passed through z3.b_2.g
 * with the same packed constraints, and the height is the child's own. Placement is handed to
 * PlacePaddedLambda with the q1 result for the start padding. Example: width 100, with q1 results
 * 16 and 8, gives 124 before g.
 */
package ui.layout;

import a3.c1_2;
import a3.w1_2;
import a3.z0_2;

import app.serialization.x_2;

import kotlin.jvm.internal.Intrinsics;

public final class PaddingMeasurePolicy implements wu.p_2 {
    public final float startPadding;
    public final float endPadding;

    public PaddingMeasurePolicy(float f, float f2) {
        this.startPadding = f;
        this.endPadding = f2;
    }

    @Override
    public final Object h(Object obj, Object obj2, Object obj3) {
        c1_2 measureScope = (c1_2) obj;
        z0_2 measurable = (z0_2) obj2;
        z3.a_2 constraints = (z3.a_2) obj3;
        Intrinsics.checkNotNullParameter(measureScope, "$this$layout");
        Intrinsics.checkNotNullParameter(measurable, "measurable");
        w1_2 placeable = measurable.I(constraints.a);
        int startPx = measureScope.q1(this.startPadding);
        int endPx = measureScope.q1(this.endPadding);
        long packedConstraints = constraints.a;
        int width = z3.b_2.g(placeable.a_5 + startPx + endPx, packedConstraints);
        int height = placeable.b;
        return measureScope.Y(width, height, x_2.a, new PlacePaddedLambda(placeable, startPx));
    }
}
