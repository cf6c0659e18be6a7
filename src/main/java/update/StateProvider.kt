package update

import kotlinx.coroutines.flow.StateFlow

interface StateProvider {
    /**
     * A StateFlow always holds a value, so new collectors get the current state at once.
     */
    val stateFlow: StateFlow<UpdateState>
}
