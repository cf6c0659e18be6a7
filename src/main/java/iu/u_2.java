package iu;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's list helpers under the name the compiled callers use; each hands on to CollectionsKt.
 */
public final class u_2 {

    private u_2() {
    }

    /** The element at index, or null when the index is out of the list. */
    public static Object V(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** The first element; throws NoSuchElementException for an empty list. */
    public static Object S(List list) {
        return CollectionsKt.first(list);
    }

    /** The last element, or null for an empty list. */
    public static <T> T c0(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }
}
