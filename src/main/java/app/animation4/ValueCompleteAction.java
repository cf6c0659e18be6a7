package app.animation4;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import wu.a_2;

public final class ValueCompleteAction implements Function1 {
    public final a_2 listener;

    public ValueCompleteAction(a_2 listener) {
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj) {
        Float value = (Float) obj;
        // Only an exact 1.0F triggers the listener; intermediate values are ignored.
        if (value.floatValue() == 1.0F) {
            listener.a();
        }
        return Unit.INSTANCE;
    }
}
