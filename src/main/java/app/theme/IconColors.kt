package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Unlike SurfaceColors, icon colors have no Subdued variants.
 */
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
)
