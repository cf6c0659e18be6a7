/*
 * Wraps the single tabbarTextInactive Color in a read-only data class.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color

data class TabbarColorScheme(
    val tabbarTextInactive: Color
)
