/*
 * Shared in-memory buffer for install progress: a non-replaying event stream, plus a map holding
 * the latest status for each package.
 */
package app.installer

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class InstallProgressBuffer {
    /**
     * tryEmit never suspends. With no replay, an event reaches only current collectors, and once
     * 1000 are buffered, new events are dropped.
     */
    val progressEvents = MutableSharedFlow<InstallProgressEvent>(
        replay = 0,
        extraBufferCapacity = 1000,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )

    /** The last install status that the Samsung installer reported, by package. */
    val installProgress = MutableStateFlow<Map<String, Int>>(emptyMap())

    fun setInstallProgress(packageName: String, status: Int) {
        // update applies the change atomically; a repeated package replaces its previous status.
        installProgress.update { it + (packageName to status) }
    }

    fun emitEvent(event: InstallProgressEvent) {
        progressEvents.tryEmit(event)
    }
}
