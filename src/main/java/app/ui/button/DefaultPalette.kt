/*
 * Supplies the standard button colors by reading the current ThemeProvider.LocalPalette;
 * TextButton uses it when no palette is passed.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ThemeProvider

/**
 * Default button colors from the active theme.
 */
object DefaultPalette : ButtonPalette() {
    @Composable
    override fun getBackground(): Color =
        ThemeProvider.LocalPalette.current.surface.divider

    @Composable
    override fun getBorderColor(): Color =
        ThemeProvider.LocalPalette.current.surface.surface

    @Composable
    override fun getContentColor(): Color =
        ThemeProvider.LocalPalette.current.text.text

    @Composable
    override fun getRippleColor(): Color =
        ThemeProvider.LocalPalette.current.overlay.surface

    /**
     * IconButton applies this to the label whenever the state is not EnabledState.
     */
    @Composable
    override fun getDisabledContentColor(): Color =
        ThemeProvider.LocalPalette.current.text.divider
}
