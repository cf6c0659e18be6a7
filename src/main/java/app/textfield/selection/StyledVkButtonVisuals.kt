/*
 * Collects a button's look-related inputs; only buttonSize has a default, Medium, so callers must
 * pass every other field.
 */
package app.textfield.selection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import ui.ButtonAppearance
import ui.ButtonColors
import ui.ButtonSize
import ui.ButtonStyle

internal data class StyledVkButtonVisuals(
    val buttonSize: ButtonSize = ButtonSize.Medium,
    val buttonStyle: ButtonStyle,
    val buttonAppearance: ButtonAppearance,
    val colors: ButtonColors,
    val shape: Shape,
    val contentPadding: PaddingValues,
    val iconOnly: Boolean,
)
