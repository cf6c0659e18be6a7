/*
 * Function that keeps only those elements of the given list that the stored collection also
 * contains, and returns whether the list changed.
 */
package app.install;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RetainAllFunction implements Function1 {
    public final Collection items;

    public RetainAllFunction(Collection collection) {
        this.items = collection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((List) obj).retainAll(this.items));
    }
}
