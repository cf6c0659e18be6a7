/*
 * Turns a failure into a FailedState for the collector. A DownloadException supplies its own
 * segments and cause, while any other throwable is paired with the segments known before the
 * download began.
 */
package app.download

import app.download2.DownloadState
import app.download2.FileSegments
import kotlinx.coroutines.flow.FlowCollector

class DownloadWithProgressErrorMapper(
    private val download: FileSegments?
) {
    suspend operator fun invoke(collector: FlowCollector<DownloadState>, exception: Throwable) {
        val state = if (exception is DownloadException) {
            DownloadState.FailedState(
                exception.segments,
                exception.cause,
                null
            )
        } else {
            DownloadState.FailedState(
                download,
                exception,
                null
            )
        }
        collector.emit(state)
    }
}
