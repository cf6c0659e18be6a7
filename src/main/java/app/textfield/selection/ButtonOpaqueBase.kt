package app.textfield.selection

import androidx.compose.ui.graphics.Color

/**
 * Opaque base of a button: its color, the material and content alphas,
 * and whether the material and the content are enabled.
 */
data class ButtonOpaqueBase(
    val color: Color,
    val materialAlpha: Float,
    val contentAlpha: Float,
    val materialEnabled: Boolean,
    val contentEnabled: Boolean,
)
