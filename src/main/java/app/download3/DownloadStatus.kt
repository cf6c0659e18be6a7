/*
 * Lists the states of an app download as a sealed hierarchy, so when expressions over it can be
 * exhaustive; only Downloading and DownloadInterrupted carry byte counts and a progress value.
 */
package app.download3

sealed class DownloadStatus {
    object Idle : DownloadStatus()
    object Cancelled : DownloadStatus()
    object Paused : DownloadStatus()
    object Verifying : DownloadStatus()
    /**
     * Carries the same three fields as Downloading.
     */
    data class DownloadInterrupted(val bytesLoaded: Long, val totalBytes: Long, val progress: Float) : DownloadStatus()
    data class PendingDownload(val universalApkRedownloading: Boolean) : DownloadStatus()
    data class Downloading(val bytesLoaded: Long, val totalBytes: Long, val progress: Float) : DownloadStatus()
    data class Preorder(val ordered: Boolean) : DownloadStatus()
    object Unavailable : DownloadStatus()
    object Installing : DownloadStatus()
    data object Downloaded : DownloadStatus()
}
