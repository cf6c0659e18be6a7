/*
 * Bundles three overlay Color values into one read-only data class.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color

data class OverlayColorScheme(
    val overlayPrimary: Color,
    val overlaySecondary: Color,
    val overlaySecondaryThemed: Color
)
