/*
 * Lists two ways a destination can be shown: fullscreen or overlay.
 */
package ru.vk.store.lib.navigation

enum class NavDisplayType {
    FULLSCREEN,
    OVERLAY
}
