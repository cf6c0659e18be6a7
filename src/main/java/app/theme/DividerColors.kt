/*
 * Holds the three divider colours of a theme as one value.
 */
package app.theme

import androidx.compose.ui.graphics.Color

public data class DividerColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
)
