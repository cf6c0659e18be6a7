/*
 * Serializable wrapper around one fixed instance, equal to another wrapper when WorkerInputs.equal
 * accepts their two instances.
 */
package app.core2;

import app.di.WorkerInputs;

import text.ConcatHelper;

import java.io.Serializable;
import java.util.Arrays;

public final class ConstantSupplier<T> implements Serializable {
    public final T instance;

    public ConstantSupplier(T instance) {
        this.instance = instance;
    }

    @Override
    public final boolean equals(Object that) {
        if (that instanceof ConstantSupplier) {
            ConstantSupplier<?> other = (ConstantSupplier<?>) that;
            return WorkerInputs.equal(this.instance, other.instance);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array, so the result is 31 plus the instance's hash, or 31 for
        // null.
        return Arrays.hashCode(new Object[]{this.instance});
    }

    @Override
    public final String toString() {
        StringBuilder inner = new StringBuilder();
        // Calls instance.toString() directly, so toString needs a non-null instance.
        inner.append(this.instance.toString());
        return ConcatHelper.concat("Suppliers.ofInstance(", inner.toString(), ")");
    }
}
