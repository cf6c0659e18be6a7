/*
 * Singleton predicate over an a2_2 value: it returns true only when T0().r() yields an e1_2 whose
 * f_5() result is a d1_2; a null result yields false.
 */
package app.rules;

import dx.a2_2;
import dx.h0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import nv.d1_2;
import nv.e1_2;
import nv.h_2;

public final class InlineClassFilter implements Function1 {
    public static final InlineClassFilter INSTANCE = new InlineClassFilter();

    @Override
    public final Object invoke(Object obj) {
        h0_2 type = (a2_2) obj;
        Intrinsics.checkNotNullParameter(type, "it");
        h_2 descriptor = type.T0().r();
        return descriptor != null && descriptor instanceof e1_2 && ((e1_2) descriptor).f_5() instanceof d1_2;
    }
}
