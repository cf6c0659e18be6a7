package app.common;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list building (buildList, listOf) under the names the compiled callers use. */
public final class ImmutableLists {

    private ImmutableLists() {
    }

    /** A new list builder. */
    public static ju.ListBuilder builder() {
        return new ju.ListBuilder<>();
    }

    /** The built list of the builder's elements. */
    public static ju.ListBuilder wrap(ju.ListBuilder builder) {
        return builder;
    }

    /** A read-only list of one element. */
    public static List of(Object element) {
        return CollectionsKt.listOf(element);
    }
}
