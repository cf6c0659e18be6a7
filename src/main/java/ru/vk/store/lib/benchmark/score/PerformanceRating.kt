/*
 * Performance rating levels in declared order, with UNKNOWN ahead of LOW through EXCELLENT.
 */
package ru.vk.store.lib.benchmark.score

enum class PerformanceRating {
    UNKNOWN,
    LOW,
    AVERAGE,
    HIGH,
    EXCELLENT
}
