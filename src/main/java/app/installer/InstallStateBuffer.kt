/*
 * Holds a shared, non-replaying stream of install state events that drops new events once 1,000
 * are pending.
 */
package app.installer

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class InstallStateBuffer {
    val stateEvents = MutableSharedFlow<InstallStateEvent>(
        replay = 0,
        extraBufferCapacity = 1_000,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )
}
