/*
 * A one-argument callback that writes each result value it receives into the fixed holder, with 0
 * for both extra arguments, and returns the shared unit value.
 */
package app.ui2;

import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

import layout.ResultHolder;

public final class ForwardFunction implements Function1 {
    public final ResultHolder holder;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        ResultHolder.ResultValue.put((ResultHolder.ResultValue) argument, this.holder, 0, 0);
        return UnitValue.instance;
    }

    public ForwardFunction(ResultHolder resultHolder) {
        this.holder = resultHolder;
    }
}
