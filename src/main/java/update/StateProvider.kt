package update

import kotlinx.coroutines.flow.SharedFlow

interface StateProvider {
    /**
     * Replays the latest state, so new collectors get the current state at once.
     */
    val stateFlow: SharedFlow<UpdateState>
}
