/*
 * Three star fill states: filled, half filled and unfilled.
 */
package ru.vk.store.louis.component.rating

internal enum class RatingStarType {
    FILLED,
    HALF_FILLED,
    UNFILLED,
}
