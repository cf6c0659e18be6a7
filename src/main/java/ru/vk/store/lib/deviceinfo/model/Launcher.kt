/*
 * Internal launcher kinds: MIUI, POCO, or UNDEFINED for the remaining case.
 */
package ru.vk.store.lib.deviceinfo.model

internal enum class Launcher {
    MIUI, POCO, UNDEFINED
}
