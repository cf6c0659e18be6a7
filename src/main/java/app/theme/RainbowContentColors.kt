/*
 * Holds nine hue colours for content, one for each base hue that RainbowSurfaceColors also names.
 */
package app.theme

import androidx.compose.ui.graphics.Color

public data class RainbowContentColors(
    val blue: Color,
    val green: Color,
    val orange: Color,
    val orangeFire: Color,
    val red: Color,
    val purple: Color,
    val violet: Color,
    val raspberryPink: Color,
    val mint: Color,
)
