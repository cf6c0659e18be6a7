/*
 * Adds a 1 dp border in the theme palette's primary stroke colour, following the given shape,
 * after the receiver's existing modifiers.
 */
package app.ui.compose5

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme.ThemeProvider

@Composable
fun Modifier.backgroundWithShape(shape: Shape): Modifier {
    val b1 = ThemeProvider.LocalPalette.current.stroke.primary
    return this then Modifier.border(1.dp, b1, shape)
}
