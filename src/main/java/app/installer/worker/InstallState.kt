/*
 * Models an install's lifecycle as a closed set of states; Enqueued, Blocked, Running and Success
 * each carry only an info string.
 */
package app.installer.worker

import ru.vk.store.lib.installer.model.InstallErrorType

sealed class InstallState {
    data object Unknown : InstallState()
    data class Enqueued(val info: String) : InstallState()
    data class Blocked(val info: String) : InstallState()
    data class Running(val info: String) : InstallState()
    data class Success(val info: String) : InstallState()
    /**
     * The only state with a typed error, and its message may be null.
     */
    data class Failed(val message: String?, val errorType: InstallErrorType) : InstallState()
    data object Cancelled : InstallState()
}
