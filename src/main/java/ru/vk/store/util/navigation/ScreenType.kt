/*
 * Enumerates four screen kinds: tab, full screen, dialog and overlay.
 */
package ru.vk.store.util.navigation

internal enum class ScreenType {
    TAB_SCREEN,
    FULL_SCREEN,
    DIALOG,
    OVERLAY,
}
