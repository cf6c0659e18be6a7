/*
 * Holds one static Lazy built from a ProviderSupplier with argument 2. It is created when the
 * class is first initialised.
 */
package app.device;

import app.util.SerializationUtils;

import app.install.data2.ProviderSupplier;

import app.primitives.Lazy;

public final class SharedLazy {
    public static final Lazy sharedLazy = SerializationUtils.createLazy(new ProviderSupplier(2));
}
