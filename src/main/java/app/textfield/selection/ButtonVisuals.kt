/*
 * Groups everything that sets a button's look, from border and shape to padding, minimum height
 * and an icon-only flag. Equality and hashing stay the generated ones over all eight properties.
 */
package app.textfield.selection

import androidx.compose.ui.unit.Dp
import app.miniapp.state.Border
import app.pricing.AppTextStyle
import app.ui4.Elevation
import j2.Shape
import k0.PaddingValues
import ui.ButtonColors

data class ButtonVisuals(
    val border: Border?,
    val textStyle: AppTextStyle,
    val elevation: Elevation?,
    val shape: Shape,
    val colors: ButtonColors,
    val contentPadding: PaddingValues,
    val minHeight: Dp,
    val iconOnly: Boolean,
) {
    /**
     * Only the text form is overridden, and it labels the type VkButtonVisuals.
     */
    override fun toString(): String =
        "VkButtonVisuals(border=$border, textStyle=$textStyle, elevation=$elevation, shape=$shape, colors=$colors, " +
            "contentPadding=$contentPadding, minHeight=$minHeight, iconOnly=$iconOnly)"
}
