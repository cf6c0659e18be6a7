/*
 * Holds a theme's surface colours, including subdued variants and banner backgrounds, as one
 * value; four read-only aliases map onto existing fields.
 */
package app.theme

import androidx.compose.ui.graphics.Color

public data class SurfaceColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val constant: Color,
    val constantAlpha: Color,
    val constantInverse: Color,
    val constantInverseAlpha: Color,
    val accent: Color,
    val accentSubdued: Color,
    val positive: Color,
    val positiveSubdued: Color,
    val warning: Color,
    val warningSubdued: Color,
    val negative: Color,
    val negativeSubdued: Color,
    val input: Color,
    val snack: Color,
    val bannerInfoSubdued: Color,
    val bannerNegativeSubdued: Color,
    val bannerWarningSubdued: Color,
    val bannerPositiveSubdued: Color,
    val accentMuted: Color,
) {
    /** The names that the screens and buttons read these colours under. */
    val focused: Color get() = accent
    /**
     * Each alias is computed on every read, so copy(accentSubdued = c) makes selected return c,
     * and the aliases are left out of equals.
     */
    val selected: Color get() = accentSubdued
    val divider: Color get() = secondary
    val surface: Color get() = tertiary
}
