/*
 * Wraps the one searchFieldBackground Color in a read-only data class.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color

data class SearchColorScheme(
    val searchFieldBackground: Color
)
