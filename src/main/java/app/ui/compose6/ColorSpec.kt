/*
 * Resolves a text color choice to a packed Long during composition: four fixed choices each read
 * one text slot of the current theme palette, while Custom uses its own boxed value or defers to
 * another spec.
 */
package app.ui.compose6

import androidx.compose.runtime.Composable
import app.theme.ThemeProvider
import androidx.compose.ui.graphics.Color
import j2.BoxedColor

/**
 * packed() reinterprets Color's ULong value as a Long bit for bit; Custom falls back to base
 * whenever customColor?.a yields null, and since base defaults to DefaultColor, nested Customs
 * resolve to the first set color.
 */
sealed class ColorSpec { @Composable abstract fun resolveColor(): Long; protected fun Color.packed(): Long = value.toLong(); object DefaultColor : ColorSpec() { @Composable override fun resolveColor(): Long = ThemeProvider.LocalPalette.current.text.default.packed() }; object PrimaryColor : ColorSpec() { @Composable override fun resolveColor(): Long = ThemeProvider.LocalPalette.current.text.primary.packed() }; object SecondaryColor : ColorSpec() { @Composable override fun resolveColor(): Long = ThemeProvider.LocalPalette.current.text.secondary.packed() }; object TertiaryColor : ColorSpec() { @Composable override fun resolveColor(): Long = ThemeProvider.LocalPalette.current.text.tertiary.packed() }; data class Custom( val base: ColorSpec = DefaultColor, val customColor: BoxedColor? = null ) : ColorSpec() { @Composable override fun resolveColor(): Long = customColor?.a ?: base.resolveColor() } }
