/*
 * When a() runs, boxes the stored int and passes it to the stored Function1, returning Unit. The
 * same int goes through on every call.
 */
package app.demo.ui;

import kotlin.jvm.functions.Function1;

public final class InvokeWithValue implements wu.Producer {
    public final Function1 value;
    public final int block;

    public InvokeWithValue(int block2, Function1 value2) {
        this.value = value2;
        this.block = block2;
    }

    @Override
    public final Object a() {
        Object v = Integer.valueOf(this.block);
        this.value.invoke(v);
        return kotlin.Unit.INSTANCE;
    }
}
