package app.textfield.selection

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Small value object holding what a button surface needs:
 * click handler, interaction, shape, content color and elevation.
 */
data class ButtonSurface(
    val onClick: () -> Unit,
    val interaction: ButtonInteraction,
    val shape: Shape,
    val contentColor: Color,
    val elevation: Dp,
)
