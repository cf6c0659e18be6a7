/*
 * Bundles seventeen icon Color values into one data class of read-only properties, so the set can
 * be passed around as a single palette.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * The generated equals compares all seventeen colors, and copy replaces only the ones named.
 */
data class IconColorScheme(
    val iconAccent: Color,
    val iconAccentThemed: Color,
    val iconContrast: Color,
    val iconContrastSecondary: Color,
    val iconContrastSecondaryAlpha: Color,
    val iconContrastThemed: Color,
    val iconMedium: Color,
    val iconMediumAlpha: Color,
    val iconNegative: Color,
    val iconPositive: Color,
    val iconPrimary: Color,
    val iconPrimaryInvariably: Color,
    val iconSecondary: Color,
    val iconSecondaryAlpha: Color,
    val iconTertiary: Color,
    val iconTertiaryAlpha: Color,
    val iconWarning: Color
)
