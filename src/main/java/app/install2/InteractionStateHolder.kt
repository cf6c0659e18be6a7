package app.install2

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the current [InstallInteractionState].
 */
class InteractionStateHolder {

    /**
     * The state starts with no dialogs, no pending notifications and empty notified-package sets.
     */
    val state = MutableStateFlow(InstallInteractionState())
}
