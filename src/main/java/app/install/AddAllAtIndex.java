/*
 * Function that inserts a stored collection into the list it is given, starting at a stored index,
 * and returns whether that list changed.
 */
package app.install;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class AddAllAtIndex implements Function1 {
    public final int index;
    public final Collection items;

    public AddAllAtIndex(int i, Collection collection) {
        this.index = i;
        this.items = collection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.index;
        Collection collection = this.items;
        // The argument must be a List; List.addAll throws IndexOutOfBoundsException when the index
        // is negative or greater than the list's size.
        return Boolean.valueOf(((List) obj).addAll(i, collection));
    }
}
