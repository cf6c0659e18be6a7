/*
 * Calls the listener's a() each time it receives a Float exactly equal to 1.0. Any other value,
 * such as 0.99, does nothing.
 */
package app.animation4;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import wu.Producer;

public final class ValueCompleteAction implements Function1 {
    public final Producer listener;

    public ValueCompleteAction(Producer listener) {
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        Float value = (Float) obj;
        if (value.floatValue() == 1.0F) {
            listener.a();
        }
        return Unit.INSTANCE;
    }
}
