package ru.vk.store.feature.files.domain

/**
 * Progress of one file's download, as reported to the download worker.
 */
sealed interface DownloadStatus {
    data object Idle : DownloadStatus

    data object Loading : DownloadStatus

    /** [loadedBytes] of the current file so far. */
    data class Progress(val loadedBytes: Long) : DownloadStatus

    /** The file at [path] is complete. */
    data class FileDone(val path: String) : DownloadStatus
}
