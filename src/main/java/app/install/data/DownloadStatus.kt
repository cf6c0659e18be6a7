/*
 * Lists the download states reported to listeners. Each state carries the integer code put into
 * the broadcast, and Downloading also carries byte counts.
 */
package app.install.data

sealed class DownloadStatus(val code: Int) {
    data object Downloaded : DownloadStatus(1)

    data class Downloading(
        val loaded: Long, //in bytes
        val totalSize: Long, //in bytes
    ) : DownloadStatus(2)

    data object Failed : DownloadStatus(3)

    // Work cancelled
    data object Interrupted : DownloadStatus(6)

    data object Pending : DownloadStatus(5)
}
