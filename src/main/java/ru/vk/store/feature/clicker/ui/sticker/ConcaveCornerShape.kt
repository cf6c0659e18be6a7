/*
 * Holds a radius together with the one of four corners it applies to.
 */
package ru.vk.store.feature.clicker.ui.sticker

data class ConcaveCornerShape(
    val radius: Float,
    val corner: Corner,
) {
    enum class Corner {
        TopLeft,
        TopRight,
        BottomLeft,
        BottomRight,
    }
}
