/*
 * Bundles three image-related Color values into one read-only data class.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color

data class ImageColorScheme(
    val imageBorderAlpha: Color,
    val imagePlaceholder: Color,
    val imagePlaceholderAlpha: Color
)
