package ru.vk.store.feature.files.data

import app.download2.DownloadAnalytics
import app.download2.DownloadRepository
import app.download2.DownloadTask
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import logging.AppLogger
import ru.vk.store.feature.files.domain.FilesRemoteConfig
import app.download.SegmentsMapperHolder
import app.schedule.ScheduleApplier
import java.util.UUID

/**
 * Реализация загрузки с помощью WorkManager
 */
class WorkManagerDownloadRepository(
    private val workManager: ScheduleApplier,
    private val segmentsMapperHolder: SegmentsMapperHolder?,
    private val remoteConfig: FilesRemoteConfig,
) : DownloadRepository {

    override suspend fun cancelDownload(id: String) {
        val manager = workManager.applyTo()
        // UUID.fromString throws IllegalArgumentException for a malformed id, before any work is
        // cancelled.
        val uuid = UUID.fromString(id)
        AppLogger.tag("NewInstallFlow")
        AppLogger.debug("DownloadWorker cancel job for id $uuid")
        manager.cancelWorkById(uuid)
    }

    override suspend fun removeDownload(id: String): Boolean {
        return DownloadWorker.isExistWork(workManager.applyTo(), UUID.fromString(id))
    }

    /**
     * Загрузка файла с помощью WorkManager
     */
    override suspend fun enqueueDownload(
        id: UUID,
        downloadTask: DownloadTask,
        analytics: DownloadAnalytics,
    ): Flow<FileStatusInfo> {
        // Only the presence of a notification matters here; the same flag goes to the worker and
        // to every status mapping.
        val downloadNotification = downloadTask.downloadNotification != null
        DownloadWorker.startWork(
            applier = workManager.applyTo(),
            requestId = id,
            downloadTask = downloadTask,
            analytics = analytics,
            downloadNotification = downloadNotification,
        )
        // Состояние, которое переносится между последовательными WorkInfo
        var fileSegments = downloadTask.fileSegments
        // Both vars are captured by the mapping lambda, so every collector of the returned flow
        // reads and updates the same values.
        var isHandleConfirmationShown = false
        // mapNotNull drops null WorkInfo values and statuses that map to null, so only converted
        // statuses are emitted.
        return workManager
            .applyTo()
            .getWorkInfoByIdFlow(id)
            .mapNotNull { workInfo ->
                workInfo?.toFileStatusInfo(
                    workId = id,
                    downloadTask = downloadTask,
                    fileSegments = fileSegments,
                    segmentsMapperHolder = segmentsMapperHolder,
                    minSegmentSize = remoteConfig.getDownloadMinSegmentSize(),
                    isHandleConfirmationShown = isHandleConfirmationShown,
                    analytics = analytics,
                    downloadNotification = downloadNotification,
                )?.also { statusInfo ->
                    fileSegments = statusInfo.fileSegments
                    // Each later WorkInfo is mapped from the previous status's segments and
                    // confirmation flag, not from the task's initial values.
                    isHandleConfirmationShown = statusInfo.isHandleConfirmationShown
                }
            }
    }

    override suspend fun getDownloads(): List<String> {
        return DownloadWorker.getActiveJobs(workManager.applyTo())
    }
}
