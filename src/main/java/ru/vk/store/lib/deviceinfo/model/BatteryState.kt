/*
 * Internal battery states, each paired with an integer status code.
 */
package ru.vk.store.lib.deviceinfo.model

internal enum class BatteryState(val status: Int) {
    CHARGING(2),
    DISCHARGING(3),
    NOT_CHARGING(4),
    FULL(5),
    UNKNOWN(1)
}
