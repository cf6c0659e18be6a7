/*
 * The static initializer creates a series of lazily built values through
 * SerializationUtils.createLazy, and only the RepositoryFactory-backed one is kept, as
 * serializersModule. The two report methods always throw an uninitialized-property exception for
 * "config".
 */
package auth;

import repository.RepositoryFactory;
import repository.RepositoryHolder;
import repository.RepositoryLoader;

import app.util.SerializationUtils;

import app.install.data.CategorySupplier;
import installdata.ItemSupplier;
import installdata.ProgressSupplier;
import app.install.data.SessionSupplier;
import installdata.StateSupplier;

import initializers.SerializerInitializer;
import initializers.SerializerInitializer2;

import app.primitives.Lazy;

import internal.Intrinsics;

public final class AuthSerializersModule {

    public static final Lazy serializersModule;

    static {
        SerializationUtils.createLazy(new StateSupplier(3));
        SerializationUtils.createLazy(new RepositoryHolder(3));
        SerializationUtils.createLazy(new ItemSupplier(3));
        // The only lazy assigned to a field. The creations around it still run once, in this
        // order, when the class is initialized.
        serializersModule = SerializationUtils.createLazy(new RepositoryFactory(4));
        SerializationUtils.createLazy(new RepositoryLoader(4));
        SerializationUtils.createLazy(new ProgressSupplier(1));
        SerializationUtils.createLazy(new SessionSupplier(1));
        SerializationUtils.createLazy(new SerializerInitializer(3));
        SerializationUtils.createLazy(new SerializerInitializer2(3));
        SerializationUtils.createLazy(new CategorySupplier(3));
    }

    /**
     * Always throws through Intrinsics for the uninitialized property "config"; the throw null
     * after it is never reached.
     */
    public static void reportMissingConfig() {
        Intrinsics.throwUninitializedPropertyAccessException("config");
        throw null;
    }

    /**
     * Reports the same "config" property as reportMissingConfig and always throws in the same way.
     */
    public static void reportMissingDefaults() {
        Intrinsics.throwUninitializedPropertyAccessException("config");
        throw null;
    }
}
