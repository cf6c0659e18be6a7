/*
 * Holds a theme's icon colours; the extra names are computed from stored fields on each read, so
 * they add no constructor parameters and take no part in equals or copy.
 */
package app.theme

import androidx.compose.ui.graphics.Color

public data class IconColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val quaternary: Color,
    val constant: Color,
    val constantInverse: Color,
    val constantAlpha: Color,
    val accent: Color,
    val positive: Color,
    val warning: Color,
    val negative: Color,
) {
    /** The names that the screens read these colours under. */
    val default: Color get() = primary
    val color: Color get() = primary
    val value: Color get() = primary
    val neutral: Color get() = secondary
    val highlight: Color get() = accent
    val selected: Color get() = accent
    val focused: Color get() = constant
}
