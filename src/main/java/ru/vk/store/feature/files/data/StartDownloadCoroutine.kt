/*
 * Turns one WorkManager update of a download into a WorkStatus for the collector. If the work
 * failed with errorType 4, it re-enqueues the worker under the same request id instead. The caller
 * keeps retryCounter and wrapperFlow across calls. The counter bounds the restarts against the
 * remote-config limit. wrapperFlow holds the segments from the latest running update, so the
 * re-enqueued DownloadTask is built with them.
 */
package ru.vk.store.feature.files.data

import androidx.work.WorkInfo
import app.download.DownloadSegmentsMapper

import app.download2.DownloadAnalytics
import app.download2.FileSegments
import app.download2.DownloadTask
import app.download2.WorkStatus

import java.util.UUID

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

import ru.vk.store.feature.files.domain.ErrorType
import ru.vk.store.lib.network.info.model.NetworkType

/**
 * Handles one work update of a download: restarts the worker while retries remain,
 * otherwise emits the mapped status. Returns whether collecting should go on.
 */
internal suspend fun StartDownloadCoroutine(
    repository: WorkManagerDownloadRepository,
    retryCounter: Ref.IntRef,
    wrapperFlow: Ref.ObjectRef<FileSegments?>,
    requestId: UUID,
    downloadRequest: DownloadTask,
    referrer: DownloadAnalytics,
    explicitCancellation: Boolean,
    updateTaskEventCollector: FlowCollector<WorkStatus>,
    it: WorkInfo?
): Boolean {
    // Only a FAILED state with errorType 4 takes the restart path. A missing errorType reads as 0,
    // which lands in the normal branch.
    val isRetrying =
        it != null && it.state == WorkInfo.State.FAILED && it.outputData.getInt("errorType", 0) == 4
    if (isRetrying) {
        // For example, with a limit of 3, counter values 0, 1 and 2 each re-enqueue the work. At 3
        // a RETRY_LIMIT failure is emitted instead.
        if (retryCounter.element >= repository.remoteConfig.getFilesDataWorkerRetryAttemptLimit()) {
            val failureMessage = it!!.outputData.getString("errorMessage")
                ?: "Error message not received from worker"
            updateTaskEventCollector.emit(
                WorkStatus.FailedStatus(failureMessage, ErrorType.RETRY_LIMIT, wrapperFlow.element, null)
            )
            // Returning false tells the caller to stop collecting updates.
            return false
        }
        // The counter is raised before enqueueing, so every restart counts toward the limit.
        retryCounter.element++
        DownloadWorker.enqueue(
            repository.workManager.applyTo(),
            requestId,
            DownloadTask(
                downloadRequest.filesList,
                downloadRequest.totalSize,
                wrapperFlow.element,
                downloadRequest.downloadNotification,
                downloadRequest.restrictedNetworkType
            ),
            referrer,
            explicitCancellation
        )
        // Returning true keeps collecting, so the restarted work's updates arrive here too.
        return true
    } else {
        val segmentsMapper = DownloadSegmentsMapper
        val workStatus = when (it?.state) {
            // A null WorkInfo becomes UndefinedStatus, and collection continues.
            null -> WorkStatus.UndefinedStatus
            WorkInfo.State.ENQUEUED -> WorkStatus.EnqueuedStatus
            WorkInfo.State.RUNNING -> {
                val progressData = it!!.progress
                // The default is 0 when the worker has not yet reported any bytes.
                val bytesLoaded =
                    progressData.getLong("bytesLoaded", 0)
                val segments = segmentsMapper.fromWorkData(progressData)
                WorkStatus.RunningStatus(bytesLoaded, segments)
            }

            WorkInfo.State.SUCCEEDED -> WorkStatus.SucceededStatus
            WorkInfo.State.FAILED -> {
                val failureData = it!!.outputData
                val failureMessage = failureData.getString("errorMessage")
                    ?: "Error message not received from worker"
                val fileSegments = segmentsMapper.fromWorkData(failureData)
                val restrictedNetworkType = failureData.getString("restricted_network_type")
                val networkType: NetworkType? =
                    NetworkType.entries.firstOrNull { it.name == restrictedNetworkType }
                // Code 4 never reaches this branch because the restart path catches it. Unlisted
                // codes, including 0, become UNKNOWN.
                val errorType = when (it.outputData.getInt("errorType", 0)) {
                    1 -> ErrorType.NETWORK
                    3 -> ErrorType.STORAGE
                    else -> ErrorType.UNKNOWN
                }
                WorkStatus.FailedStatus(failureMessage, errorType, fileSegments, networkType)
            }

            WorkInfo.State.BLOCKED -> WorkStatus.BlockedStatus
            WorkInfo.State.CANCELLED -> WorkStatus.CanceledStatus
        }
        // Only running updates refresh the stored segments. Segments from a failure are emitted
        // but never stored.
        if (workStatus is WorkStatus.RunningStatus) {
            wrapperFlow.element = workStatus.fileSegments
        }
        updateTaskEventCollector.emit(workStatus)
        // Succeeded, cancelled and failed are terminal states and stop collection. Enqueued,
        // running, blocked and undefined keep it going.
        return !(workStatus is WorkStatus.SucceededStatus || workStatus is WorkStatus.CanceledStatus || workStatus is WorkStatus.FailedStatus)
    }
}
