/*
 * Kotlin lambda applied to a t0_2.b_2 receiver. It sets a to 1332 and calls l0 at 0 with 0.0,
 * attaching LoaderDefaults.EASING to that result. It then calls l0 at 666, half of 1332, with
 * 290.0.
 */
package app.animation4;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import z.t0_2;

public final class KeyframesConfig implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        t0_2.b_2 config = (t0_2.b_2) obj;
        Intrinsics.checkNotNullParameter(config, "$this$keyframes");
        config.a = 1332;
        config.l0(0, 0.0F).b_5 = LoaderDefaults.EASING;
        config.l0(666, 290.0F);
        return Unit.INSTANCE;
    }
}
