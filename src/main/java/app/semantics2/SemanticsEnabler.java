package app.semantics2;

import kotlin.Unit;

import k3.d0_2;
import k3.h0_2;
import k3.j0_2;
import k3.k0_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Semantics block that sets one boolean property to true; a receiver of another type fails the
 * cast.
 */
public final class SemanticsEnabler implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        k0_2 semanticsReceiver = (k0_2) p0;
        Intrinsics.checkNotNullParameter(semanticsReceiver, "$this$semantics");
        ev.j_2<Object>[] properties = h0_2.a;
        j0_2 semanticsKey = d0_2.a_5;
        ev.j_2<Object> property = h0_2.a[0];
        semanticsReceiver.a(semanticsKey, Boolean.valueOf(true));
        return Unit.INSTANCE;
    }
}
