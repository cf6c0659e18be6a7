/*
 * Two tooltip placements, Bottom and Top, in that ordinal order.
 */
package ru.vk.store.louis.component.tooltip.host

public enum class TooltipPosition {
    Bottom,
    Top
}
