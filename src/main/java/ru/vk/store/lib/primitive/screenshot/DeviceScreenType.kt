/*
 * Tells whether a screenshot was made for a phone or tablet screen.
 */
package ru.vk.store.lib.primitive.screenshot

enum class DeviceScreenType {
    PHONE,

    TABLET,
}
