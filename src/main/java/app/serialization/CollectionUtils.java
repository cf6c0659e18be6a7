/*
 * Static Java entry points to Kotlin's collection functions: most methods hand straight on to
 * ArraysKt or CollectionsKt, while the size fallback, the overflow throw and the set union are
 * written out here.
 */
package app.serialization;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/**
 * The collection helpers that the Java files call under this name; each hands on to Kotlin's
 * collections (listOf, toList, toSet, ...).
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        // The list wraps the varargs array itself, so its size is fixed and setting an element
        // writes into that array.
        return ArraysKt.asList(items);
    }

    @SafeVarargs
    public static <T> List<T> of(T... items) {
        return ArraysKt.asList(items);
    }

    public static <T> List<T> asList(T[] items) {
        return ArraysKt.asList(items);
    }

    public static <T> List<T> toList(T[] items) {
        // Unlike asList, this copies the elements, so later changes to the array don't show in the
        // list.
        return ArraysKt.toList(items);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    public static <T> boolean addAll(Collection<? super T> target, T[] items) {
        return CollectionsKt.addAll(target, items);
    }

    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** Every element of the given sets, in order, once. */
    public static <T> Set<T> union(Set<? extends T>[] sets) {
        // A LinkedHashSet keeps each element where it first appeared, so the union of [a, b] and
        // [b, c] is [a, b, c].
        LinkedHashSet<T> result = new LinkedHashSet<>();
        for (Set<? extends T> set : sets) {
            result.addAll(set);
        }
        return result;
    }
}
