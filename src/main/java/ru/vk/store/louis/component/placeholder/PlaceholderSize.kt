package ru.vk.store.louis.component.placeholder

/**
 * How much room a placeholder takes: COMPACT wraps its content, EXPANDED fills the height it is given.
 */
enum class PlaceholderSize {
    COMPACT,
    EXPANDED,
}
