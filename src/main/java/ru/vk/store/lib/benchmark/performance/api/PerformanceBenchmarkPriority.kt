/*
 * Four ordered priority levels, whose values run from 1 for LOW to 4 for CRITICAL.
 */
package ru.vk.store.lib.benchmark.performance.api

enum class PerformanceBenchmarkPriority(val value: Int) {
    LOW(1),
    AVERAGE(2),
    HIGH(3),
    CRITICAL(4),
}
