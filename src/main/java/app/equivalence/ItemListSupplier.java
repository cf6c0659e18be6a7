/*
 * Maps each element of the source's lazily loaded value list through resolve(mapper) into a new
 * list, keeping input order.
 */
package app.equivalence;

import app.functions.Supplier;
import app.model.SpecUtils;
import app.primitives.LazyValue;
import app.serialization.CollectionUtils;
import app.serialization.DefaultValues;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemListSupplier implements Supplier {

    public final SourceState source;
    public final MapperState mapper;

    public ItemListSupplier(SourceState source, MapperState mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final Object collectValues() {
        List values = (List) ((LazyValue) source.values).getValue();
        // A null list is replaced by DefaultValues.EMPTY so iteration does not fail.
        if (values == null) {
            values = DefaultValues.EMPTY;
        }
        // Capacity hint only; the list still grows if more elements arrive.
        ArrayList keys = new ArrayList<Object>(
                CollectionUtils.collectionSizeOrDefault(values, 10)
        );
        Iterator it = values.iterator();
        while (it.hasNext()) {
            // Every element must be a SpecUtils, or the cast throws partway through and no list is
            // returned.
            keys.add(((SpecUtils) it.next()).resolve(mapper));
        }
        return keys;
    }
}
