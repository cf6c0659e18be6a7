package app.config3;

import app.config.provider.ConfigSupplier;

import app.launcher.FeatureFlagProvider;

import app.provider.ProviderRegistry;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppConfig {
    public static final Object config = null;
    /**
     * The ConfigSupplier(3) value is built on the first getValue call and cached after that.
     */
    public static final Lazy provider = LazyKt.lazy(new ConfigSupplier(3));

    static {
        // The lazies built in this block are not kept anywhere, so their initializers are never
        // invoked.
        LazyKt.lazy(new FeatureFlagProvider(3));
        Object registry = ProviderRegistry.INSTANCE;
        new ConcurrentHashMap<>();
        // A third lazy, LazyKt.lazy(NONE, new SerializationUtils(2)), was dropped: SerializationUtils(2) was a
        // scrambled lambda class whose body no file holds, and the lazy was never kept or read.
    }

    // The config is never assigned, so this always fails.
    public static void requireConfig() {
        Intrinsics.throwUninitializedPropertyAccessException("config");
        // This line is never reached, because the call above always throws.
        throw null;
    }

    // The config is never assigned, so this always fails.
    public static void resetConfig() {
        Intrinsics.throwUninitializedPropertyAccessException("config");
        throw null;
    }
}
