/*
 * Returns a new contextual serializer for icons.IconTint when index is 0, and the shared Holder
 * instance for any other index.
 */
package app.providers;

import java.lang.annotation.Annotation;

import reflection.Reflection;

public final class KeyedInstanceProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public KeyedInstanceProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                return new serializers.ContextualSerializer<>(
                        Reflection.factory.getOrCreateKotlinClass(
                                icons.IconTint.class
                        ),
                        new Annotation[0]
                );
            // This holder is a shared static instance, not a new object per call.
            default:
                return holders.Holder.instance;
        }
    }
}
