/*
 * Provides a MemoryCache built from a state map, coroutine dispatchers and the ItemLoader held
 * lazily by the TV feature, after null-checking those three inputs.
 */
package app.util;

import app.checks.Intrinsics;
import app.coroutines.CoroutineDispatchers;
import modules.ModuleMarker;
import app.memory.MemoryCache;
import app.state6.ConcurrentStateMap;
import app.storeapp.ItemLoader;
import app.tv.TvFeature;

public final class MemoryCacheModule implements ModuleMarker {
    public static MemoryCache provideMemoryCache(ArrayUtilsKt arrayUtilsKt, ConcurrentStateMap concurrentStateMap, CoroutineDispatchers coroutineDispatchers, TvFeature tvFeature) {
        arrayUtilsKt.getClass();
        Intrinsics.checkNotNullParameter(concurrentStateMap, "memory");
        Intrinsics.checkNotNullParameter(coroutineDispatchers, "dispatchers");
        Intrinsics.checkNotNullParameter(tvFeature, "tvFeature");
        // Calling itemLoader.getValue() here resolves the lazy loader when the cache is provided,
        // not when the cache first uses it.
        return new MemoryCache(concurrentStateMap, coroutineDispatchers, (ItemLoader) tvFeature.itemLoader.getValue());
    }
}
