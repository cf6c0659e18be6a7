/*
 * Runs a multi-file download as a WorkManager job and can show it as a foreground notification
 * with a Cancel button. enqueue packs the URLs, paths, total size and notification data into input
 * data, which the worker reads into its fields. doWork passes each URL in list order to
 * DownloadController, which reports statuses to onProgressChanged; that method publishes
 * cumulative bytes as progress data and refreshes the notification. notificationInfo and
 * notificationBuilder are shared by setupNotification, showForegroundInfo and getForegroundInfo.
 * Companion helpers list unfinished jobs and check whether a work id exists, bridging
 * ListenableFuture to coroutines.
 */
package ru.vk.store.feature.files.data

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ServiceInfo
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.download2.DownloadAnalytics
import app.download2.DownloadTask
import app.download2.LoadJob
import com.google.common.util.concurrent.ListenableFuture
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import logging.Logger
import ru.vk.store.feature.files.domain.DownloadStatus
import ru.vk.store.feature.files.notification.DownloadController
import ru.vk.store.feature.files.notification.NotificationIcon
import ru.vk.store.feature.files.notification.NotificationInfo
import ru.vk.store.feature.files.notification.NotificationManagerWrapper
import ru.vk.store.feature.files.notification.NotificationProgress
import ru.vk.store.feature.notifications.api.domain.RuStoreNotificationType
import ru.vk.store.tv.R

/**
 * Worker для загрузки файлов
 */
@SuppressLint("RestrictedApi")
class DownloadWorker(
    private val context: Context,
    workerParams: WorkerParameters,
    private val notificationManagerWrapper: NotificationManagerWrapper,
    private val workManager: WorkManager,
    private val downloadController: DownloadController,
) : CoroutineWorker(context, workerParams) {

    /**
     * A missing key or a value of another type yields null here, and doWork then rejects the
     * request.
     */
    private val downloadUrls = workerParams.inputData.keyValueMap["downloadUrlsList"] as? Array<String>
    private val filePaths = workerParams.inputData.keyValueMap["filesPaths"] as? Array<String>
    /**
     * A missing value falls back to 0.
     */
    private val totalSize: Long = workerParams.inputData.keyValueMap["totalSize"] as? Long ?: 0
    private val notificationTitle = workerParams.inputData.getString("notificationTitle")
    /**
     * enqueue puts no "notificationIcon" key, so requests built there leave this null.
     */
    private val notificationIcon = workerParams.inputData.getString("notificationIcon")
    private val notificationDeeplink = workerParams.inputData.getString("notificationDeeplink")
    private val trafficAnalyticsId = workerParams.inputData.getString("trafficAnalyticId")

    /**
     * Bytes of files that have already finished; it is increased only on FileDone.
     */
    private var bytesDownloaded = 0L
    /**
     * Cleared after the first failed setForeground call, so later progress events no longer try to
     * show the notification.
     */
    private var showNotification = true
    /**
     * The id hashes the type plus the URLs joined with ", ", so the same URL list always maps to
     * the same notification id.
     */
    private var notificationInfo = NotificationInfo(
        type = RuStoreNotificationType.APP_DOWNLOADING,
        id = "${RuStoreNotificationType.APP_DOWNLOADING}${downloadUrls?.joinToString()}".hashCode(),
        deeplink = notificationDeeplink,
    )
    /**
     * A single builder is reused, so the Cancel action added in setupNotification appears in every
     * notification built by getForegroundInfo.
     */
    private val notificationBuilder = notificationManagerWrapper.createNotificationBuilder(notificationInfo)

    private suspend fun onProgressChanged(p: DownloadStatus) {
        // Bytes of the current file: the loaded count while in progress, the size on disk once
        // done, and 0 before loading starts.
        val currentFileBytes = when (p) {
            is DownloadStatus.Progress -> p.loadedBytes
            is DownloadStatus.FileDone -> File(p.path).length()
            is DownloadStatus.Idle, is DownloadStatus.Loading -> 0L
        }

        // Example: a 300-byte first file is done and the second reports 50 bytes, so loaded is
        // 350; with totalSize 1000 the notification shows 35%.
        val loaded = bytesDownloaded + currentFileBytes
        setProgress(
            workDataOf(
                "bytesLoaded" to loaded,
            ),
        )
        // Only Progress updates the notification; FileDone just folds the file size into
        // bytesDownloaded, so the next file's progress starts from there.
        if (p is DownloadStatus.Progress) {
            val progress = (loaded.toFloat() / totalSize * 100).toInt()
            notificationInfo = notificationInfo.copy(progress = NotificationProgress(progress))
            showForegroundInfo()
        } else if (p is DownloadStatus.FileDone) {
            // This runs after loaded is computed, so each finished file is counted exactly once.
            bytesDownloaded = loaded
        }
    }

    override suspend fun doWork(): Result {
        // Paths and URLs are paired by index, so both must be present, non-empty and of equal
        // length; the request fails before any notification is set up.
        if (filePaths == null || downloadUrls == null || filePaths.size != downloadUrls.size || filePaths.isEmpty()) {
            return Result.failure(
                Data.Builder()
                    .putString("errorMessage", "urls and paths must be not null or empty")
                    .build(),
            )
        }

        Logger.info("NewInstallFlow DownloadWorker started!")

        try {
            // Without a title no notification is prepared, and showForegroundInfo also skips going
            // foreground.
            if (notificationTitle != null) {
                setupNotification()
            }

            // Each file's path doubles as its download id in DownloadController.
            downloadUrls.forEachIndexed { index, url ->
                downloadController.download(
                    id = filePaths[index],
                    url = url,
                    analyticId = trafficAnalyticsId,
                    onProgressChanged = ::onProgressChanged,
                )
            }

            // The output echoes the paths. The cast fits putStringArray's Array<String?>
            // parameter.
            return Result.success(
                Data.Builder()
                    .putStringArray("filesPaths", filePaths as Array<String?>)
                    .build(),
            )
        } catch (e: Exception) {
            // CancellationException is an Exception, so cancelling the work also lands here; files
            // that already exist are removed in both cases.
            filePaths.forEach { path ->
                val file = File(path)
                if (file.exists()) {
                    file.delete()
                }
            }
            // e.message may be null, which stores a null errorMessage.
            return Result.failure(
                Data.Builder()
                    .putString("errorMessage", e.message)
                    .build(),
            )
        }
    }

    /**
     * Установка кнопки "Отмена" в уведомлении загрузки
     */
    private fun setupNotification() {
        if (notificationTitle != null) {
            // The title and optional icon URL are copied into the shared notificationInfo that
            // later progress updates modify.
            notificationInfo = notificationInfo.copy(
                title = notificationTitle,
                icon = notificationIcon?.let(NotificationIcon::Url),
            )
        }

        val btnCancel = context.getString(R.string.cancel)
        // The pending intent asks WorkManager to cancel this worker's own id.
        val intentCancel = workManager.createCancelPendingIntent(id)
        val cancel = NotificationCompat.Action.Builder(null, btnCancel, intentCancel).build()

        val builder = notificationBuilder

        // mActions is a restricted builder field. Clearing it keeps repeated setup from stacking
        // duplicate Cancel buttons.
        builder.mActions.clear()
        builder.addAction(cancel)
    }

    /**
     * Отображение уведомления
     *
     * Отключается установкой false в showNotification, если показать уведомление не удалось
     */
    private suspend fun showForegroundInfo() {
        // Cancellation is rethrown so coroutine cancellation still propagates. Any other failure
        // is logged, turns the notification off for the rest of the run and removes the one
        // already shown.
        if (showNotification && notificationTitle != null) {
            try {
                setForeground(getForegroundInfo())
            } catch (t: Throwable) {
                if (t is CancellationException) {
                    throw t
                }
                Logger.error(t)
                showNotification = false
                notificationManagerWrapper.cancelNotification(notificationInfo)
            }
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // A local snapshot makes the id and the notification content come from the same
        // notificationInfo value.
        val info = notificationInfo
        val notification = notificationManagerWrapper.createNotification(
            notificationInfo = info,
            builder = this.notificationBuilder,
        )
        // The foreground service is typed as data sync and uses notificationInfo's id as the
        // notification id.
        return ForegroundInfo(
            info.id,
            notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC,
        )
    }

    companion object {

        /**
         * Постановка загрузки в WorkManager: уникальная работа с именем и id запроса, повторная
         * постановка с тем же id заменяет прежнюю
         */
        fun enqueue(
            applier: WorkManager,
            requestId: UUID,
            downloadTask: DownloadTask,
            analytics: DownloadAnalytics,
            downloadNotification: Boolean,
        ) {
            // The notification data is kept only when the downloadNotification flag is set;
            // otherwise the title is null and the worker runs without a notification.
            val notification = downloadTask.downloadNotification.takeIf { downloadNotification }
            val request = OneTimeWorkRequestBuilder<DownloadWorker>()
                .setId(requestId)
                .setInputData(
                    workDataOf(
                        "downloadUrlsList" to downloadTask.filesList.map { it.url }.toTypedArray(),
                        "filesPaths" to downloadTask.filesList.map { it.path }.toTypedArray(),
                        "totalSize" to downloadTask.totalSize,
                        "notificationTitle" to notification?.title,
                        "notificationDeeplink" to notification?.deeplink,
                        "trafficAnalyticId" to analytics.trafficAnalyticId,
                    ),
                )
                .build()
            // The unique name is the request id, so REPLACE cancels any existing work with the
            // same id before starting the new request.
            applier.enqueueUniqueWork(requestId.toString(), ExistingWorkPolicy.REPLACE, request)
        }

        /**
         * Незавершённые загрузки; WorkManager помечает каждый запрос именем класса воркера
         */
        suspend fun getActiveJobs(workManager: WorkManager): List<LoadJob> =
            workManager.getWorkInfosByTagFlow(DownloadWorker::class.java.name).first()
                .filterNot { it.state.isFinished }
                .map { LoadJob(it.id.toString()) }

        /**
         * Опрос WorkManager на наличие текущей задачи
         */
        suspend fun isExistWork(workManager: WorkManager, uuid: UUID): Boolean {
            val future = workManager.getWorkInfoById(uuid)
            // A future that is already complete is read directly, and ExecutionException is
            // unwrapped to its cause.
            val workInfo = if (future.isDone) {
                try {
                    future.get()
                } catch (e: ExecutionException) {
                    throw e.cause ?: e
                }
            } else {
                // Otherwise the coroutine suspends until the listener fires; Runnable::run runs
                // the listener on the thread that completes the future.
                suspendCancellableCoroutine { continuation ->
                    future.addListener(WorkInfoListener(continuation, future), Runnable::run)
                    // Cancelling the coroutine also cancels the pending future.
                    continuation.invokeOnCancellation(FutureCancelHandler(future))
                }
            }

            // A null WorkInfo means no work has this id. Work in any state, including finished,
            // counts as existing.
            return workInfo != null
        }

        private class WorkInfoListener(
            private val continuation: CancellableContinuation<WorkInfo?>,
            private val future: ListenableFuture<WorkInfo?>,
        ) : Runnable {
            override fun run() {
                try {
                    // This runs only after the future completes, so get does not block.
                    continuation.resume(future.get())
                } catch (e: Throwable) {
                    val cause = e.cause ?: e
                    // A cancelled future cancels the continuation instead of resuming it with an
                    // error.
                    if (e is CancellationException) {
                        continuation.cancel(cause)
                    } else {
                        continuation.resumeWithException(cause)
                    }
                }
            }
        }

        private class FutureCancelHandler(private val future: ListenableFuture<WorkInfo?>) : (Throwable?) -> Unit {
            override fun invoke(cause: Throwable?) {
                // false lets the lookup finish without interrupting its thread.
                future.cancel(false)
            }
        }
    }
}
