/*
 * Provides a clickable surface composable that forwards every argument, in the same order, to
 * ClickableSurface, so icon buttons share its click handling, shape, colors, border, elevation and
 * enabled state.
 */
package app.textfield.selection

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import ui.component.ClickableSurface

@Composable
fun ClickableIcon(
    onClick: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    color: Color,
    contentColor: Color,
    border: BorderStroke?,
    elevation: Dp,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    enabled: Boolean,
    content: @Composable () -> Unit,
) {
    // Arguments are passed by position, so this parameter order must keep matching
    // ClickableSurface's. Reordering either signature could silently swap values of the same type,
    // such as color and contentColor.
    ClickableSurface(
        onClick,
        modifier,
        shape,
        color,
        contentColor,
        border,
        elevation,
        interactionSource,
        indication,
        enabled,
        content,
    )
}
