package app.installer

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class InstallProgressBuffer {
    /**
     * Nothing is replayed; once 1,000 events wait for slow subscribers, new events are dropped.
     */
    val progressEvents = MutableSharedFlow<InstallProgressEvent>(
        replay = 0,
        extraBufferCapacity = 1000,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )

    fun emitEvent(event: InstallProgressEvent) {
        progressEvents.tryEmit(event)
    }
}
