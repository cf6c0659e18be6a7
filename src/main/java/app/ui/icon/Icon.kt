package app.ui.icon

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.ThemeProvider

/**
 * The theme's icon colour an icon is drawn in.
 */
enum class IconTint {
    Positive,
    Negative;

    val color: Color
        @Composable get() = when (this) {
            Positive -> ThemeProvider.LocalPalette.current.icon.positive
            Negative -> ThemeProvider.LocalPalette.current.icon.negative
        }
}

/**
 * Draws icon at its default size, recoloured with tint. It is decorative: no content description.
 */
@Composable
fun Icon(
    icon: ImageVector,
    tint: IconTint,
    modifier: Modifier = Modifier,
) {
    Image(
        imageVector = icon,
        contentDescription = null,
        modifier = modifier,
        colorFilter = ColorFilter.tint(tint.color),
    )
}
