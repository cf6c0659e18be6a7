/*
 * Carries the resolved border, inner minimum size, motion flag and background; border may be null.
 */
package app.textfield.selection

import androidx.compose.foundation.BorderStroke
import ui.ButtonSize

internal data class StyledVkButtonResolution(
    val border: BorderStroke?,
    val innerMinHeightSize: ButtonSize,
    val motionEnabled: Boolean,
    val background: ButtonBackground,
)
