/*
 * Pairs a file's download info with an optional delta-update alternative.
 */
package app.install3

data class FileDownloadOptions(
    val fileInfo: DownloadFileInfo,
    val deltaUpdateInfo: DeltaUpdateInfo?
)
