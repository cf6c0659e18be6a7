/*
 * Two navigation bar placements: at the bottom or at the start.
 */
package ru.vk.store.louis.component.scaffold

internal enum class NavigationBarPosition {
    BOTTOM, START
}
