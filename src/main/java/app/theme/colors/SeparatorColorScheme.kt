/*
 * Bundles five separator Color values into one data class, and its generated equality compares all
 * five.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color

data class SeparatorColorScheme(
    val separatorPrimary: Color,
    val separatorPrimary2x: Color,
    val separatorPrimary3x: Color,
    val separatorPrimaryAlpha: Color,
    val separatorSecondary: Color
)
