/*
 * Fills the modified element with the given color as a rectangle; a clip applied earlier in the
 * chain still rounds it.
 */
package app.ui.button2

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

val ColorModifier: @Composable Modifier.(Color) -> Modifier = {
    background(it, RectangleShape)
}
