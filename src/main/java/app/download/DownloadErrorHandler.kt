/*
 * Turns an error into a FailedState that carries the held segments, and emits it to the given
 * collector.
 */
package app.download

import app.download2.DownloadState
import app.download2.FileSegments
import kotlinx.coroutines.flow.FlowCollector

class DownloadErrorHandler(
    private val fileSegments: FileSegments?
) {
    suspend fun invoke(collector: FlowCollector<DownloadState>, error: Throwable) {
        collector.emit(DownloadState.FailedState(fileSegments, error, null))
    }
}
