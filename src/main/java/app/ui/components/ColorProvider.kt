/*
 * Maps four color roles onto icon colors of the current theme palette. Each role returns that
 * color's packed value converted to Long, which BorderedContainer turns back into a Color.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.theme.ThemeProvider

/** Supplies a color from the current theme palette. */
sealed class ColorProvider {
    /**
     * Callable only during composition, since every override reads a composition local.
     */
    @Composable
    abstract fun resolveColor(): Long

    /**
     * Reads the palette's negative icon color.
     */
    object SurfaceColor : ColorProvider() {
        @Composable
        override fun resolveColor(): Long = ThemeProvider.LocalPalette.current.icon.negative.value.toLong()
    }

    object OnSurfaceColor : ColorProvider() {
        @Composable
        override fun resolveColor(): Long = ThemeProvider.LocalPalette.current.icon.positive.value.toLong()
    }

    object AccentColor : ColorProvider() {
        @Composable
        override fun resolveColor(): Long = ThemeProvider.LocalPalette.current.icon.primary.value.toLong()
    }

    object MutedColor : ColorProvider() {
        @Composable
        override fun resolveColor(): Long = ThemeProvider.LocalPalette.current.icon.tertiary.value.toLong()
    }
}
