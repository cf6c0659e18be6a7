package app.tracking

import app.install.data.BenchmarkManagerInitializer
import app.util.SerializationUtils
import benchmark.BenchmarkManager

/**
 * Holder that exposes a lazily created [BenchmarkManager].
 */
internal class TrackerProvider {
    // Initializer is deferred until first access.
    private val tracker = SerializationUtils.createLazy(BenchmarkManagerInitializer(3))

    /**
     * Returns the shared [BenchmarkManager]
     */
    fun getTracker(): BenchmarkManager = tracker.value
}
