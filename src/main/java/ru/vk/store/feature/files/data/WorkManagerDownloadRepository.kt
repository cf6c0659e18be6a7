/*
 * Maps the download repository operations onto a scheduler, which each call fetches again through
 * applyTo(). Cancel and remove take string ids and parse them as UUIDs. enqueueDownload first
 * schedules a DownloadWorker. It then returns a cold flow that watches that work's info by id.
 * Each update goes to StartDownloadCoroutine, which also receives the flow's collector, so the
 * statuses it emits reach the caller. The retry counter and segment refs are created once per
 * enqueue, before the flow, so they carry over between updates and between repeated collections.
 */
package ru.vk.store.feature.files.data

import app.download2.DownloadAnalytics
import app.download2.DownloadRepository
import app.download2.DownloadTask
import app.download2.FileSegments
import app.download2.LoadJob
import app.download2.WorkStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.takeWhile
import logging.AppLogger
import ru.vk.store.feature.files.domain.FilesRemoteConfig
import app.download.SegmentsMapperHolder
import app.schedule.ScheduleApplier
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Реализация загрузки с помощью WorkManager
 */
internal class WorkManagerDownloadRepository(
    internal val workManager: ScheduleApplier,
    private val segmentsMapperHolder: SegmentsMapperHolder?,
    internal val remoteConfig: FilesRemoteConfig,
) : DownloadRepository {

    override suspend fun cancelDownload(id: String) {
        val manager = workManager.applyTo()
        // UUID.fromString throws on a malformed id, so a bad id fails before the scheduler is
        // asked to cancel anything.
        val uuid = UUID.fromString(id)
        AppLogger.tag("NewInstallFlow")
        AppLogger.debug("DownloadWorker cancel job for id $uuid")
        manager.cancelWorkById(uuid)
    }

    override suspend fun removeDownload(id: String): Boolean {
        // The result is only what DownloadWorker.isExistWork reports for the parsed id; this
        // method itself issues no cancel or removal call.
        return DownloadWorker.isExistWork(workManager.applyTo(), UUID.fromString(id))
    }

    /**
     * Загрузка файла с помощью WorkManager
     */
    override suspend fun enqueueDownload(
        id: UUID,
        downloadTask: DownloadTask,
        analytics: DownloadAnalytics,
    ): Flow<WorkStatus> {
        // Only the presence of a notification matters here; the same flag goes to both enqueue and
        // every StartDownloadCoroutine call, so they agree.
        val downloadNotification = downloadTask.downloadNotification != null
        DownloadWorker.enqueue(
            applier = workManager.applyTo(),
            requestId = id,
            downloadTask = downloadTask,
            analytics = analytics,
            downloadNotification = downloadNotification,
        )
        // Состояние, которое переносится между последовательными WorkInfo: счётчик повторов и
        // последние сегменты. Both are shared by every collector of the returned flow.
        val retryCounter = Ref.IntRef()
        // Seeded from the task, so the first update starts from the segments the task already had,
        // possibly null.
        val fileSegments = Ref.ObjectRef<FileSegments?>().apply { element = downloadTask.fileSegments }
        // Each WorkInfo is mapped (or the worker re-enqueued) by StartDownloadCoroutine, which
        // emits the statuses and says whether to go on.
        return flow {
            // takeWhile stops at the first false and ends the returned flow; collect() has no
            // action because all emitting happens inside the predicate.
            workManager.applyTo().getWorkInfoByIdFlow(id).takeWhile { workInfo ->
                StartDownloadCoroutine(
                    this@WorkManagerDownloadRepository, retryCounter, fileSegments, id, downloadTask,
                    analytics, downloadNotification, this, workInfo,
                )
            }.collect()
        }
    }

    override suspend fun getDownloads(): List<LoadJob> {
        return DownloadWorker.getActiveJobs(workManager.applyTo())
    }
}
