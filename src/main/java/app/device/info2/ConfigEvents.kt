/*
 * Bundles a boolean deferred and three unit signal streams; consumers await or collect the
 * read-only views, and producers complete or emit through the mutable members.
 */
package app.device.info2

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ConfigEvents {

    val scope: CompletableDeferred<Boolean> = CompletableDeferred()
    val sharedScope: Deferred<Boolean> = scope

    /**
     * With no replay, a collector sees only emissions made after it subscribes.
     */
    val configChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val configFlow: SharedFlow<Unit> = configChannel.asSharedFlow()

    val startChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val startFlow: SharedFlow<Unit> = startChannel.asSharedFlow()

    val refreshChannel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val refreshFlow: SharedFlow<Unit> = refreshChannel.asSharedFlow()
}
