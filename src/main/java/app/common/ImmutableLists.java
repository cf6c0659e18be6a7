package app.common;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list building (buildList, listOf) under the names the compiled callers use. */
public final class ImmutableLists {

    private ImmutableLists() {
    }

    /** A new list builder. */
    public static ju.b_2 builder() {
        return new ju.b_2<>();
    }

    /** The built list of the builder's elements. */
    public static ju.b_2 wrap(ju.b_2 builder) {
        return builder;
    }

    /** A read-only list of one element. */
    public static List of(Object element) {
        return CollectionsKt.listOf(element);
    }
}
