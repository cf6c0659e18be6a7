package designsystem

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import app.defaults2.DefaultHolder
import app.spacing.PaddingConstants
import app.theme.ColorsV2
import app.theme.LocalColorsV2
import app.theme.ThemeProvider
import app.ui.typography.LargeTypeScale
import compose.sizing.SheetSizes
import ui.theme.colors.DarkColorScheme
import ui.theme.colors.LightColorScheme

/**
 * The app's theme. A TV screen is of the expanded window size class, so it takes the expanded
 * paddings and sizes and the larger type scale; the palette follows the system's dark setting.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    val palette = if (isSystemInDarkTheme()) DarkColorScheme else LightColorScheme
    val shell = ColorsV2(
        background = ColorsV2.Background(base = palette.background.primary),
        surface = ColorsV2.Surface(nav = palette.surface.primary, minorContentInvert = Color.Black),
    )
    CompositionLocalProvider(LocalColorsV2 provides shell) {
        ThemeProvider.ProvideTheme(
            shapes = Shapes(),
            palette = palette,
            typography = LargeTypeScale.scale,
            paddings = PaddingConstants.expandedPadding,
            accessibility = DefaultHolder.defaults,
            sizes = SheetSizes.expandedSheetSize,
            colorScheme = l1.WindowSizeClasses(widthSizeClass = 2),
            content = content,
        )
    }
}
