/*
 * Groups a button's click inputs; only onClickLabel has a default, which is null.
 */
package app.textfield.selection

import androidx.compose.foundation.interaction.MutableInteractionSource

internal data class StyledVkButtonInteraction(
    val onClick: () -> Unit,
    val enabled: Boolean,
    val onClickLabel: String? = null,
    val interactionSource: MutableInteractionSource,
)
