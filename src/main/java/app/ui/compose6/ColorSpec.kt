package app.ui.compose6

import androidx.compose.runtime.Composable
import app.theme.ThemeProvider
import j2.a1_2

/**
 * Each color is read from the current theme palette at composition time. Custom prefers
 * customColor's a and falls back to base when customColor is null.
 */
sealed class ColorSpec { @Composable abstract fun resolveColor(): Long; object DefaultColor : ColorSpec() { @Composable override fun resolveColor(): Long = ThemeProvider.LocalPalette.current.text.default }; object PrimaryColor : ColorSpec() { @Composable override fun resolveColor(): Long = ThemeProvider.LocalPalette.current.text.primary }; object SecondaryColor : ColorSpec() { @Composable override fun resolveColor(): Long = ThemeProvider.LocalPalette.current.text.secondary }; object TertiaryColor : ColorSpec() { @Composable override fun resolveColor(): Long = ThemeProvider.LocalPalette.current.text.tertiary }; data class Custom( val base: ColorSpec = DefaultColor, val customColor: a1_2? = null ) : ColorSpec() { @Composable override fun resolveColor(): Long = customColor?.a ?: base.resolveColor() } }
