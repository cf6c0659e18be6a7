/*
 * Public vendor OS kinds: MIUI, or UNDEFINED for the remaining case.
 */
package ru.vk.store.lib.deviceinfo.model

enum class VendorOS {
    MIUI, UNDEFINED
}
