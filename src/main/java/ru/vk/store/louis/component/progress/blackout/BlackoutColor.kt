/*
 * Supplies a primary and a secondary color that are read during composition. The only subtype
 * shown, ThemeBlackoutColor, takes them from the icon and overlay defaults of the theme palette
 * provided through a composition local.
 */
package ru.vk.store.louis.component.progress.blackout

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ThemeProvider

public sealed class BlackoutColor {
    @Composable
    public abstract fun getPrimaryColor(): Color

    @Composable
    public abstract fun getSecondaryColor(): Color

    public object ThemeBlackoutColor : BlackoutColor() {
        @Composable
        override fun getPrimaryColor(): Color = ThemeProvider.LocalPalette.current.icon.default

        @Composable
        override fun getSecondaryColor(): Color = ThemeProvider.LocalPalette.current.overlay.default
    }
}
