/*
 * One Function1 class serving two jobs chosen by kind: kind 0 calls n0(1) on a graphics layer
 * receiver, and any other kind calls a on a k3.k0_2 receiver with k3.c0_2.B and the unit value.
 */
package app.textfield.selection;

import app.primitives.UnitValue;
import kotlin.jvm.functions.Function1;

public final class LayerSemanticsLambda implements Function1 {
    public final int kind;

    public LayerSemanticsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.kind) {
            case 0: {
                j2.m1_2 layer = (j2.m1_2) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                layer.n0(1);
                return UnitValue.instance;
            }
            // Any kind other than 0, such as 1 or 7, lands here; this branch has no explicit null
            // check.
            default: {
                k3.k0_2 receiver = (k3.k0_2) value;
                k3.j0_2 action = k3.c0_2.B;
                UnitValue unit = UnitValue.instance;
                receiver.a(action, unit);
                return unit;
            }
        }
    }

}
