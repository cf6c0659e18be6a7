/*
 * Singleton whose static initializer builds a ProviderFactory of kind 0 and hands it to
 * SerializationUtils.createByMode with LazyThreadSafetyMode.NONE.
 */
package app.provider;

import kotlin.LazyThreadSafetyMode;
import app.util.SerializationUtils;

public final class ProviderRegistry {
    public static final ProviderRegistry INSTANCE = new ProviderRegistry();

    public static final Object placeholder = null;

    static {
        ProviderFactory factory = new ProviderFactory(0);
        SerializationUtils.createByMode(LazyThreadSafetyMode.NONE, factory);
    }
}
