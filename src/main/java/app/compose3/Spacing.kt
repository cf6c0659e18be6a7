/*
 * Supplies the color CircleProgress draws its indicator with; the default object reads the primary
 * icon color from the current theme palette.
 */
package app.compose3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ThemeProvider

abstract class Spacing {

    @Composable
    abstract fun getValue(): Color

    object DefaultSpacing : Spacing() {
        @Composable
        override fun getValue(): Color = ThemeProvider.LocalPalette.current.icon.primary
    }
}
