/*
 * Passes each DownloadState it receives straight to the wrapped suspending handler.
 */
package app.download

import app.download2.DownloadState

class DownloadEventForwarder(
    private val handler: suspend (DownloadState) -> Unit
) {
    suspend fun invoke(event: DownloadState) {
        handler(event)
    }
}
