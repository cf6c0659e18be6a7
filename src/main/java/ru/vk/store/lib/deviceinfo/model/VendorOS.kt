package ru.vk.store.lib.deviceinfo.model

/**
 * UNDEFINED covers any vendor system other than MIUI.
 */
internal enum class VendorOS {
    MIUI, UNDEFINED
}
