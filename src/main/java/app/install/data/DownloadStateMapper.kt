/*
 * Turns a WorkStatus for one package into a DownloadStatus and hands it to
 * DownloadStatusBroadcaster, which sends it out as a broadcast. Blocked and undefined states map
 * to null and send nothing. totalSize comes from the caller because only RunningStatus supplies
 * the loaded byte count.
 */
package app.install.data

import app.download2.WorkStatus
import app.download2.WorkStatus.BlockedStatus
import app.download2.WorkStatus.CanceledStatus
import app.download2.WorkStatus.EnqueuedStatus
import app.download2.WorkStatus.FailedStatus
import app.download2.WorkStatus.RunningStatus
import app.download2.WorkStatus.SucceededStatus
import app.download2.WorkStatus.UndefinedStatus

/**
 * Maps system download states to download status for user
 */
class DownloadStateMapper(
    val dataSource: DownloadStatusBroadcaster,
    dispatchers: NoOpTag,
) {

    fun onDownloadStateChanged(packageName: String, state: WorkStatus, totalSize: Long) {
        // SucceededStatus returns here without a broadcast, so the SucceededStatus branch in the
        // when below is not reached through this method.
        if (state is SucceededStatus) return

        // Example: RunningStatus with bytesLoaded 500 and totalSize 2000 gives Downloading(500,
        // 2000), which is broadcast with code 2.
        val downloadStatus = when (state) {
            is BlockedStatus -> null
            is EnqueuedStatus -> DownloadStatus.Pending
            is UndefinedStatus -> null
            is CanceledStatus -> DownloadStatus.Interrupted
            is FailedStatus -> DownloadStatus.Failed
            is RunningStatus -> DownloadStatus.Downloading(state.bytesLoaded, totalSize)
            is SucceededStatus -> DownloadStatus.Downloaded
        }

        // A null result from BlockedStatus or UndefinedStatus skips the broadcast entirely.
        downloadStatus?.let {
            dataSource.sendStatusBroadcast(
                packageName = packageName,
                status = downloadStatus,
            )
        }
    }
}
