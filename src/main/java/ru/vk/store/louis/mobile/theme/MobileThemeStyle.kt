/*
 * Six theme styles: light and dark for two palettes, monochrome, system.
 */
package ru.vk.store.louis.mobile.theme

public enum class MobileThemeStyle {
    RUSTORE_LIGHT,
    RUSTORE_DARK,
    PINK_LIGHT,
    PINK_DARK,
    MONOCHROME,
    SYSTEM
}
