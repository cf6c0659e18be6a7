package iu;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Kotlin's set builder under the name the compiled callers use; hands on to SetsKt.
 */
public final class o_2 {

    private o_2() {
    }

    /** A read-only set of the given elements, in their order. */
    public static Set T(Object... elements) {
        return SetsKt.setOf(elements);
    }
}
