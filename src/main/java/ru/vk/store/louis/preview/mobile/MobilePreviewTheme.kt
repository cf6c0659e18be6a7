/*
 * Four preview themes: light and dark for each of two palettes.
 */
package ru.vk.store.louis.preview.mobile

public enum class MobilePreviewTheme {
    RUSTORE_LIGHT,
    RUSTORE_DARK,

    PINK_LIGHT,
    PINK_DARK,
}
