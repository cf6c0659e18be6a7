/*
 * Models the states that DownloadStorage's download flows emit: idle, done with a file path, in
 * progress with byte counts and segments, or failed with a cause.
 */
package app.download2

import ru.vk.store.lib.network.info.model.NetworkType

sealed class DownloadState {
    object IdleState : DownloadState()

    data class ReadyState(
        val filePath: String
    ) : DownloadState() {
        /**
         * The toString overrides print short names such as Ready, InProgress and Failed instead of
         * the class names.
         */
        override fun toString() = "Ready(filePath=$filePath)"
    }

    data class InProgressState(
        val bytesLoaded: Long,
        val totalBytes: Long,
        val fileSegments: FileSegments,
    ) : DownloadState() {
        override fun toString() =
            "InProgress(bytesLoaded=$bytesLoaded, totalBytes=$totalBytes, fileSegments=$fileSegments)"
    }

    data class FailedState(
        val fileSegments: FileSegments?,
        val cause: Throwable,
        val restrictedNetworkType: NetworkType?,
    ) : DownloadState() {
        override fun toString() =
            "Failed(fileSegments=$fileSegments, cause=$cause, restrictedNetworkType=$restrictedNetworkType)"
    }
}
