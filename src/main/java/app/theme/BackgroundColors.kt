/*
 * Holds the three background colours of a theme as one immutable value.
 */
package app.theme

import androidx.compose.ui.graphics.Color

public data class BackgroundColors(
    val primary: Color,
    val secondary: Color,
    val accent: Color,
)
