/*
 * Wraps a collector so that only failed and ready download states reach it. Idle, in-progress and
 * all other states are dropped without being forwarded.
 */
package app.download

import app.download2.DownloadState
import kotlinx.coroutines.flow.FlowCollector

class DownloadEventFilter(
    private val delegate: FlowCollector<in DownloadState>
) : FlowCollector<DownloadState> {

    override suspend fun emit(value: DownloadState) {
        when (value) {
            is DownloadState.FailedState,
            is DownloadState.ReadyState -> delegate.emit(value)

            else -> Unit
        }
    }

}
