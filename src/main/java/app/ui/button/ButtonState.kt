package app.ui.button

/**
 * State of a button.
 */
sealed class ButtonState {
    /**
     * Enabled state.
     */
    object EnabledState : ButtonState()

    /**
     * Disabled state.
     */
    object DisabledState : ButtonState()
}
