/*
 * Callback that takes a Boolean and discards it, returning Unit; a null or non-Boolean argument
 * fails at the cast or unboxing.
 */
package app.sensor2;

import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

public final class IgnoreBoolean implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return UnitValue.instance;
    }
}
