/*
 * Returns the ContentDescription serializer for index 0, throws for index 1, and returns the
 * UnitValue singleton for any other index.
 */
package app.providers;

import app.primitives.UnitValue;

public final class LifecycleOwnerProvider
        implements callbacks.Supplier {

    // Selects which provider body create() runs.
    public final int index;

    public LifecycleOwnerProvider(int i) {
        this.index = i;
    }

    @Override
    public final Object create() {
        switch (this.index) {
            case 0:
                return content.ContentDescription.Companion.serializer();
            case 1:
                // Index 1 never returns a value; every call with it throws IllegalStateException.
                throw new IllegalStateException(
                        "CompositionLocal LocalLifecycleOwner not present"
                );
            default:
                return UnitValue.instance;
        }
    }
}
