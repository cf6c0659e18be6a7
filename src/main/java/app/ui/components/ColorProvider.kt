package app.ui.components

import androidx.compose.runtime.Composable
import app.theme.ThemeProvider

/** Supplies a color from the current theme palette. */
sealed class ColorProvider {
    /**
     * Each variant reads a different icon field of LocalPalette, so the result follows the current
     * composition's theme. AccentColor is Render's default.
     */
    @Composable
    abstract fun resolveColor(): Long

    object SurfaceColor : ColorProvider() {
        @Composable
        override fun resolveColor(): Long = ThemeProvider.LocalPalette.current.icon.k
    }

    object OnSurfaceColor : ColorProvider() {
        @Composable
        override fun resolveColor(): Long = ThemeProvider.LocalPalette.current.icon.i
    }

    object AccentColor : ColorProvider() {
        @Composable
        override fun resolveColor(): Long = ThemeProvider.LocalPalette.current.icon.a
    }

    object MutedColor : ColorProvider() {
        @Composable
        override fun resolveColor(): Long = ThemeProvider.LocalPalette.current.icon.c
    }
}
