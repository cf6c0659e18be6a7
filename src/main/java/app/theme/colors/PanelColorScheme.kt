/*
 * Wraps the one panelHeaderIcon Color in a read-only data class.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color

data class PanelColorScheme(
    val panelHeaderIcon: Color
)
