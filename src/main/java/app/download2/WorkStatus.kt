/*
 * Describes the status of a queued download, as emitted by the flow that
 * DownloadRepository.enqueueDownload returns; five states are data objects with no fields, while
 * the running and failed states carry progress or error details.
 */
package app.download2

import ru.vk.store.feature.files.domain.ErrorType
import ru.vk.store.lib.network.info.model.NetworkType

sealed class WorkStatus {
    data object UndefinedStatus : WorkStatus() {
        override fun toString() = "Undefined"
    }

    data object BlockedStatus : WorkStatus() {
        override fun toString() = "Blocked"
    }

    data object EnqueuedStatus : WorkStatus() {
        override fun toString() = "Enqueued"
    }

    /**
     * Progress is given in bytes; fileSegments is nullable, so a running report may come without
     * segment information.
     */
    data class RunningStatus(
        val bytesLoaded: Long,
        val fileSegments: FileSegments?,
    ) : WorkStatus() {
        override fun toString() = "Running(bytesLoaded=$bytesLoaded, fileSegments=$fileSegments)"
    }

    /**
     * Carries a message and an ErrorType; fileSegments and restrictedNetworkType are nullable and
     * may be absent.
     */
    data class FailedStatus(
        val errorMessage: String,
        val type: ErrorType,
        val fileSegments: FileSegments?,
        val restrictedNetworkType: NetworkType?,
    ) : WorkStatus() {
        override fun toString() = "Failed(errorMessage=$errorMessage, type=$type, fileSegments=$fileSegments, " +
            "restrictedNetworkType=$restrictedNetworkType)"
    }

    data object SucceededStatus : WorkStatus() {
        override fun toString() = "Succeeded"
    }

    data object CanceledStatus : WorkStatus() {
        override fun toString() = "Canceled"
    }
}
