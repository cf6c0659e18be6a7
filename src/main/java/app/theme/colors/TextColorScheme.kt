/*
 * Bundles twenty-five text Color values, eight of them link variants, into one data class of
 * read-only properties.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * No constructor parameter has a default, so every scheme must supply all twenty-five colors, and
 * copy changes only the ones named.
 */
data class TextColorScheme(
    val textAccent: Color,
    val textAccentActive: Color,
    val textAccentThemed: Color,
    val textContrast: Color,
    val textContrastSecondaryAlpha: Color,
    val textContrastThemed: Color,
    val textLink: Color,
    val textLinkInContrast: Color,
    val textLinkInContrastSecondaryAlpha: Color,
    val textLinkInPrimary: Color,
    val textLinkInSecondary: Color,
    val textLinkThemed: Color,
    val textLinkTint: Color,
    val textLinkVisited: Color,
    val textMuted: Color,
    val textNegative: Color,
    val textPositive: Color,
    val textPrimary: Color,
    val textPrimaryAlpha: Color,
    val textPrimaryInvariably: Color,
    val textSecondary: Color,
    val textSecondaryAlpha: Color,
    val textSubhead: Color,
    val textTertiary: Color,
    val textTertiaryAlpha: Color
)
