/*
 * Composable Modifier extension that clips content to the theme's medium shape, then fills that
 * clip with the given color.
 */
package app.tv.menu

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import theme.TvShapes

internal val OptionalModifierLambda: @Composable Modifier.(Color) -> Modifier = { color ->
    clip(TvShapes.medium).background(color, RectangleShape)
}
