/*
 * Maps any Integer argument to the Boolean fixed at construction; the argument is only cast, so a
 * non-Integer throws ClassCastException.
 */
package app.systembars;

import kotlin.jvm.functions.Function1;

public final class ConstantMapper implements Function1 {
    public final boolean flag;

    public ConstantMapper(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        return Boolean.valueOf(this.flag);
    }
}
