/*
 * Wraps a single link Color in a read-only data class.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color

data class LinkColorScheme(
    val linkContrast: Color
)
