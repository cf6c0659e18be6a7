/*
 * Ignores the value of its Integer argument and returns the IndexKeys entry for the index fixed at
 * construction; a non-Integer argument throws ClassCastException.
 */
package app.systembars;

import kotlin.jvm.functions.Function1;

import util.IndexKeys;

public final class IndexMapper implements Function1 {
    public final int index;

    public IndexMapper(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        return IndexKeys.forIndex(this.index);
    }
}
