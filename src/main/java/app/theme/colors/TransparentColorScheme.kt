/*
 * Bundles three Color values, a base, an active and a hover one, into one data class.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color

data class TransparentColorScheme(
    val transparent: Color,
    val transparentActive: Color,
    val transparentHover: Color
)
