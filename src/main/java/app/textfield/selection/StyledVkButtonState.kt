/*
 * Button runtime flags; loading defaults to false and backdropState to null.
 */
package app.textfield.selection

import ui.ButtonTrigger

internal data class StyledVkButtonState(
    val isLoading: Boolean = false,
    val backdropState: Any? = null,
    val photonEnabled: Boolean,
    val motion: ButtonTrigger,
)
