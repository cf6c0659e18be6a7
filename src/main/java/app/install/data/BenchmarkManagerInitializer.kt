package app.install.data

import app.tracking.NoOpTracker
import benchmark.BenchmarkManager

/** Builds the app's benchmark manager (TrackerProvider's, kind 3): the one that measures nothing. */
class BenchmarkManagerInitializer(private val kind: Int) : () -> BenchmarkManager {

    override fun invoke(): BenchmarkManager = when (kind) {
        3 -> NoOpTracker()
        else -> throw IllegalArgumentException("Unknown benchmark manager kind $kind")
    }
}
