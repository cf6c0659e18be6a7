/*
 * Holds the eight stroke colours of a theme, from primary through monochrome, as one value.
 */
package app.theme

import androidx.compose.ui.graphics.Color

public data class StrokeColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val quaternary: Color,
    val accent: Color,
    val negative: Color,
    val accentMuted: Color,
    val monochrome: Color,
)
