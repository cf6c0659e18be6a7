/*
 * Bundles seven stroke Color values into one data class, and its generated copy replaces only the
 * colors named.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color

data class StrokeColorScheme(
    val strokeAccent: Color,
    val strokeAccentThemed: Color,
    val strokeContrast: Color,
    val strokeContrastSecondaryAlpha: Color,
    val strokeNegative: Color,
    val strokePositive: Color,
    val strokePrimary: Color
)
