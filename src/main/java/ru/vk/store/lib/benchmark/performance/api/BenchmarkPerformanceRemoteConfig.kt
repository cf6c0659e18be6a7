/*
 * Reads a benchmark percent setting from InstallerApi through this BaseRemoteConfig subclass.
 */
package ru.vk.store.lib.benchmark.performance.api

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class BenchmarkPerformanceRemoteConfig(
    private val provider: InstallerApi
) : BaseRemoteConfig() {

    /**
     * Defaults to 0 and is clamped to the range 0..1000, so 1500 becomes 1000 and -5 becomes 0.
     */
    suspend fun getPercent(): Int {
        return provider.getInt("performanceBenchmarkPercent", 0, true)
            .coerceIn(0, 1000)
    }
}
