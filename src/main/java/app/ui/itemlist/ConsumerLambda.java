/*
 * Adapts the callback to a one-argument Kotlin function: each invoke passes the value straight to
 * callback.accept and returns the shared unit instance.
 */
package app.ui.itemlist;

import holder.Callback;
import holder.CallbackImpl;

import kotlin.jvm.functions.Function1;

import app.primitives.UnitValue;

public final class ConsumerLambda implements Function1 {
    public final Callback callback;

    public ConsumerLambda(CallbackImpl callback) {
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        this.callback.accept(value);
        return UnitValue.instance;
    }
}
