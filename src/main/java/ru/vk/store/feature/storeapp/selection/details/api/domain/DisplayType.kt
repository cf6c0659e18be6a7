/*
 * Names three layouts for showing a selection: list, grid or rail.
 */
package ru.vk.store.feature.storeapp.selection.details.api.domain

enum class DisplayType {
    LIST,
    GRID,
    RAIL,
}
