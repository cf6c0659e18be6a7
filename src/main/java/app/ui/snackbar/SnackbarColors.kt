/*
 * Holds a snackbar's colours. The background and border are read from the theme palette on each
 * access. The title, subtitle and action values are fixed when an instance is built.
 */
package app.ui.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ThemeProvider
import app.ui.button.ButtonPalette
import app.ui.button.DefaultPalette
import app.ui.compose6.ColorSpec

/**
 * Colours of a snackbar, read from the current theme palette.
 */
sealed class SnackbarColors {
    /**
     * These are composable getters, so they must be read during composition, and they follow a
     * theme change.
     */
    val backgroundColor: Color
        @Composable get() = ThemeProvider.LocalPalette.current.surface.snack

    val borderColor: Color
        @Composable get() = ThemeProvider.LocalPalette.current.stroke.secondary

    val titleColor: ColorSpec = ColorSpec.PrimaryColor
    val subtitleColor: ColorSpec = ColorSpec.SecondaryColor
    val actionColor: ButtonPalette = DefaultPalette

    data object Default : SnackbarColors()
}
