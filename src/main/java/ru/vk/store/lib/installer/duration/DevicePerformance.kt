/*
 * Four device performance tiers, each holding a fixed pair of constants: a coefficient and an
 * exponent.
 */
package ru.vk.store.lib.installer.duration

enum class DevicePerformance(val coefficient: Double, val exponent: Double) {
    LOW(coefficient = 11.64, exponent = 0.427),
    AVERAGE(coefficient = 4.44, exponent = 0.513),
    HIGH(coefficient = 3.18, exponent = 0.504),
    EXCELLENT(coefficient = 3.15, exponent = 0.494)
}
