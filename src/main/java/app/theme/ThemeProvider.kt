/*
 * Sets up the app theme. ProvideTheme wraps content in MaterialTheme with the given shapes and a
 * single-colour ColorScheme. It then passes the palette, typography, paddings, accessibility,
 * sizes and WindowSizeClasses values to ThemedContent kind 0, which provides them through the
 * locals below and DefaultLocals. Screens read them through these locals or the top-level
 * LocalPalette and LocalTypography aliases, and must sit inside ProvideTheme because no local has
 * a default.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object ThemeProvider {

    @Composable
    fun ProvideTheme(
        shapes: Shapes,

        palette: ThemeColors,
        typography: TypographyScale,
        paddings: Paddings,
        accessibility: Accessibility,
        sizes: Sizes,

        colorScheme: l1.WindowSizeClasses,
        content: @Composable () -> Unit,
    ) {
        // Every Material colour slot gets the same colour; the app's palette is provided through its own locals.
        val stub = MaterialThemeStub.color
        MaterialTheme(
            colorScheme = ColorScheme(
                stub, stub, stub, stub, stub, stub,
                stub, stub, stub, stub, stub, stub,
                stub, stub, stub, stub, stub, stub,
                stub, stub, stub, stub, stub, stub,
                stub, stub, stub, stub, stub, stub,
                stub, stub, stub, stub, stub, stub,
            ),
            shapes = shapes,
        ) {
            // The parameter named colorScheme holds a WindowSizeClasses; it travels as
            // ThemedContent's shapes field and ends up in DefaultLocals.localDefaults.
            ThemedContent(
                kind = 0,
                palette = palette,
                typography = typography,
                padding = paddings,
                accessibility = accessibility,
                sizes = sizes,
                shapes = colorScheme,
                content = content,
            ).invoke()
        }
    }

    /**
     * Each local is static. Reading it with no provider above throws IllegalStateException
     * carrying its message. A new provided value recomposes the whole subtree under the provider
     * rather than only its readers.
     */
    val LocalPalette: ProvidableCompositionLocal<ThemeColors> =
        staticCompositionLocalOf { error("No palette") }

    val LocalTypography: ProvidableCompositionLocal<TypographyScale> =
        staticCompositionLocalOf { error("No typography") }

    val LocalPaddings: ProvidableCompositionLocal<Paddings> =
        staticCompositionLocalOf { error("No paddings") }

    val LocalAccessibility: ProvidableCompositionLocal<Accessibility> =
        staticCompositionLocalOf { error("No accessibility") }

    val LocalSizes: ProvidableCompositionLocal<Sizes> =
        staticCompositionLocalOf { error("No sizes") }
}

/** ThemeProvider's palette, as the screens name it. */
val LocalPalette: ProvidableCompositionLocal<ThemeColors> get() = ThemeProvider.LocalPalette

/** ThemeProvider's text styles, as the screens name them. */
val LocalTypography: ProvidableCompositionLocal<TypographyScale> get() = ThemeProvider.LocalTypography
