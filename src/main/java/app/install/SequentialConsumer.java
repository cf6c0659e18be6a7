/*
 * Function that passes its argument to two functions, first and then second, and returns
 * UnitValue.instance; if the first throws, the second is not called.
 */
package app.install;

import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

public final class SequentialConsumer implements Function1 {
    public final Function1 first;
    public final Function1 second;

    public SequentialConsumer(Function1 function1, Function1 function12) {
        this.first = function1;
        this.second = function12;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.first.invoke(obj);
        this.second.invoke(obj);
        return UnitValue.instance;
    }
}
