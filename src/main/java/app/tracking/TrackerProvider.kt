package app.tracking

import app.install.data.BenchmarkManagerInitializer
import app.util.SerializationUtils
import benchmark.BenchmarkManager

/**
 * Holder that exposes a lazily created [BenchmarkManager].
 */
class TrackerProvider {
    // Initializer is deferred until first access.
    private val tracker = SerializationUtils.createLazy(BenchmarkManagerInitializer(3))

    /**
     * Returns the shared [BenchmarkManager]
     */
    fun getTracker(): BenchmarkManager = tracker.value

    /** The same manager, under the names its other readers use. */
    val benchmarkManager: BenchmarkManager get() = tracker.value

    fun get(): BenchmarkManager = tracker.value
}
