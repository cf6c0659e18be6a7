/*
 * Holds surface colours per hue, each paired with a subdued variant except mint, which has none;
 * the hues match those of RainbowContentColors.
 */
package app.theme

import androidx.compose.ui.graphics.Color

public data class RainbowSurfaceColors(
    val blue: Color,
    val blueSubdued: Color,
    val green: Color,
    val greenSubdued: Color,
    val orange: Color,
    val orangeSubdued: Color,
    val orangeFire: Color,
    val orangeFireSubdued: Color,
    val red: Color,
    val redSubdued: Color,
    val purple: Color,
    val purpleSubdued: Color,
    val violet: Color,
    val violetSubdued: Color,
    val raspberryPink: Color,
    val raspberryPinkSubdued: Color,
    val mint: Color,
)
