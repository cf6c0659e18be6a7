/*
 * Supplier that ignores all state and always returns the shared unit instance.
 */
package app.install.ias;

import app.primitives.UnitValue;

import functions.Supplier;

public final class ConstantSupplier implements Supplier {
    @Override
    public final Object get() {
        return UnitValue.instance;
    }
}
