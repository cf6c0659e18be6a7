package app.compose4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ThemeProvider

/**
 * A loading placeholder: a box filled with the role's colour, its corners rounded by the shape.
 * It takes its size from the modifier.
 */
@Composable
fun Placeholder(
    modifier: Modifier = Modifier,
    color: ColorRole = ColorRole.ColorRolePrimary,
    shape: CornerShape = CornerShape.RoundedCornerMedium,
) {
    val fill = when (color) {
        ColorRole.ColorRolePrimary -> ThemeProvider.LocalPalette.current.background.secondary
    }
    Box(modifier.background(fill, RoundedCornerShape(shape.radius)))
}
