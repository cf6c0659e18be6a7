package app.textfield.selection

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.miniapp.state.ButtonBorder

/**
 * Immutable result of a button background computation.
 */
data class ButtonResolvedBackground(
    val blurModifier: Modifier,
    val backgroundModifier: Modifier,
    val motionContentModifier: Modifier, // ButtonMotionModifiers.content
    val motionWidthModifier: Modifier,   // ButtonMotionModifiers.width
    val surfaceColor: Color,
    val surfaceBorder: ButtonBorder?,       // null => no border
)
