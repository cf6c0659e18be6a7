/*
 * Enumerates the six theme style values held by the theme settings data layer.
 */
package ru.vk.store.feature.settings.theme.impl.data

internal enum class ThemeStyleDto {
    RUSTORE_LIGHT,
    RUSTORE_DARK,
    PINK_LIGHT,
    PINK_DARK,
    MONOCHROME,
    SYSTEM,
}
