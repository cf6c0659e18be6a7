/*
 * Set helpers. The add and remove helpers fill a new LinkedHashSet, keeping the source set's
 * iteration order instead of altering the source. Other helpers finish a set builder, wrap one
 * element in an immutable singleton, and walk a member descriptor's override chain recursively to
 * decide whether it can be ignored.
 */
package app.serialization;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import app.serialization.f0_2;
import app.serialization.s_2;
import app.serialization.u_2;

import kotlin.jvm.internal.Intrinsics;

public final class SetOperationsKt {
    /**
     * Only a ju.g_2 is accepted; any other Set fails the cast with ClassCastException. b() runs on
     * the backing map before choosing between returning this builder and the shared ju.g_2.b
     * instance.
     */
    public static final ju.g_2 build(Set builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        ju.g_2 setBuilder = (ju.g_2) builder;
        ju.MapBuilder backing = setBuilder.a;
        backing.b();
        ju.g_2 result = backing.n > 0 ? setBuilder : ju.g_2.b;
        return result;
    }

    /**
     * A descriptor whose name is absent from wv.i_2.d is rejected at once. Otherwise it can match
     * directly, or it can match by having any overridden descriptor that itself matches, which is
     * checked by recursion up the override chain.
     */
    public static final boolean isIgnorableOverride(nv.b_2 callableMemberDescriptor) {
        Intrinsics.checkNotNullParameter(callableMemberDescriptor, "callableMemberDescriptor");
        if (!wv.i_2.d.contains(callableMemberDescriptor.getName())) {
            return false;
        }
        if (u_2.M((Iterable) wv.i_2.c, tw.d_2.c(callableMemberDescriptor))
                && callableMemberDescriptor.j().isEmpty()) {
            return true;
        }
        if (!kv.k_2.A(callableMemberDescriptor)) {
            return false;
        }
        Collection overriddenDescriptors = callableMemberDescriptor.r();
        Intrinsics.checkNotNullExpressionValue(overriddenDescriptors, "getOverriddenDescriptors(...)");
        Iterable iterable = overriddenDescriptors;
        // A descriptor with no overrides ends the recursion with false, so the walk stops at the
        // roots of the chain.
        if (((Collection) iterable).isEmpty()) {
            return false;
        }
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            nv.b_2 overridden = (nv.b_2) iterator.next();
            Intrinsics.checkNotNull(overridden);
            // The first matching ancestor short-circuits the loop; recursion depth grows with the
            // length of the override chain.
            if (isIgnorableOverride(overridden)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first item equal to element, using null-safe equality, and keeps the order
     * of the rest. For example, {a,b,c} with b gives {a,c}, and with z gives a copy {a,b,c}.
     */
    public static final LinkedHashSet dropFirstOccurrence(Set set, Object element) {
        LinkedHashSet result = new LinkedHashSet<>(f0_2.e(set.size()));
        boolean alreadyDropped = false;
        for (Object item : set) {
            if (!alreadyDropped && Intrinsics.areEqual(item, element)) {
                alreadyDropped = true;
                // skip this item
            } else {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Returns set minus every converted element, in the set's order. For example, {1,2,3} minus
     * [2,4] gives {1,3}. An empty conversion result is handed straight to u_2.A0.
     */
    public static final Set minusElements(Set set, Iterable elements) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        Collection convertedElements = s_2.E(elements);
        if (convertedElements.isEmpty()) {
            return u_2.A0((Iterable) set);
        }
        if (convertedElements instanceof Set) {
            // Keep only the items of the set that are not among `convertedElements`
            Iterable setItems = (Iterable) set;
            LinkedHashSet result = new LinkedHashSet<>();
            for (Object item : setItems) {
                // Membership is tested against the converted Set rather than by removeAll, and
                // only items not found are copied.
                if (!((Set) convertedElements).contains(item)) {
                    result.add(item);
                }
            }
            return result;
        } else {
            LinkedHashSet result = new LinkedHashSet<>((Collection) set);
            result.removeAll(convertedElements);
            return result;
        }
    }

    /**
     * Returns the set's items first, then any new ones from elements; duplicates keep their first
     * position.
     */
    public static final LinkedHashSet plusElements(Set set, Iterable elements) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(elements, "elements");
        // The capacity hint uses the element count only when elements is a Collection. For
        // example, set size 3 and a 2-item list gives f0_2.e(5); for a non-Collection Iterable it
        // falls back to f0_2.e(6).
        Integer sizeHint = elements instanceof Collection ? ((Collection) elements).size() : null;
        int capacity;
        if (sizeHint != null) {
            capacity = f0_2.e(set.size() + sizeHint);
        } else {
            capacity = f0_2.e(set.size() * 2);
        }
        LinkedHashSet result = new LinkedHashSet<>(capacity);
        result.addAll((Collection) set);
        s_2.D(result, elements);
        return result;
    }

    /**
     * Adding an element already present leaves the order unchanged: {a,b} plus a gives {a,b},
     * while {a,b} plus c gives {a,b,c}.
     */
    public static final LinkedHashSet plusElement(Set set, Object element) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        LinkedHashSet newSet = new LinkedHashSet<>(f0_2.e(set.size() + 1));
        newSet.addAll((Collection) set);
        newSet.add(element);
        return newSet;
    }

    /**
     * Collections.singleton is immutable and allows a null element; trying to add to or remove
     * from the result throws UnsupportedOperationException.
     */
    public static final Set setOf(Object element) {
        Set set = Collections.singleton(element);
        Intrinsics.checkNotNullExpressionValue(set, "singleton(...)");
        return set;
    }
}
