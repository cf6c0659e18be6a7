package iu;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's list builders and index helpers under the name the compiled callers use; each hands on
 * to CollectionsKt.
 */
public final class p_2 {

    private p_2() {
    }

    /** The last index of the list (-1 when empty). */
    public static int q(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** A read-only list of the given elements. */
    public static List r(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** Throws ArithmeticException("Index overflow has happened."). */
    public static void x() {
        CollectionsKt.throwIndexOverflow();
    }
}
