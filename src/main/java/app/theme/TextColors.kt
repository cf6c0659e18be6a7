/*
 * Holds the theme's eleven text colours. The getters below store nothing of their own; each reads
 * one of the stored colours on every access.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class TextColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val quaternaryConstant: Color,
    val quaternaryConstantInverse: Color,
    val link: Color,
    val linkVisited: Color,
    val accent: Color,
    val positive: Color,
    val warning: Color,
    val negative: Color
) {
    /** The names that the screens and buttons read these colours under. */
    val default: Color get() = primary
    val text: Color get() = primary
    val color: Color get() = primary
    /**
     * muted and divider both return tertiary, so a change to tertiary shows in both.
     */
    val muted: Color get() = tertiary
    val divider: Color get() = tertiary
    val focused: Color get() = quaternaryConstant
}
