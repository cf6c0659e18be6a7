/*
 * Benchmark manager that records nothing. Start, finish and cancel are empty, runBenchmark runs
 * the block and returns its result, and config fetching defers to the given binding.
 */
package app.tracking

import app.device.info2.OmicronInitializer
import benchmark.BenchmarkManager

/**
 * No-op implementation of [BenchmarkManager] that ignores all benchmarking operations.
 */
class NoOpTracker : BenchmarkManager {
    override fun startBenchmark(name: String, group: String, params: Map<String, String>){
    }

    override fun finishBenchmark(name: String, group: String){
    }

    /**
     * No wrapping takes place, so an exception from block reaches the caller unchanged.
     */
    override suspend fun <T> runBenchmark(block: suspend () -> T): T = block()

    override fun cancelBenchmark(name: String, group: String){
    }

    override fun fetchBenchmarkConfig(binding: OmicronInitializer) = binding.get()
}
