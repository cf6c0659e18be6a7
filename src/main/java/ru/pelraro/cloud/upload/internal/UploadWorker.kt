/*
 * Runs file uploads in a background job. doWork starts as many upload coroutines as the
 * threadCount input asks for, plus trackProgress and observeQueue. Each upload coroutine has a
 * slot in a shared items array. When a coroutine ends, a completion handler reads that slot to
 * mark an unfinished item as stopped. uploadBody turns a stream of transfer events into progress
 * rows in the database and writes a final state when the stream ends. An await extension suspends
 * a coroutine on a ListenableFuture.
 */
package ru.pelraro.cloud.upload.internal

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import java.io.FileNotFoundException
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.pelraro.cloud.upload.FileError
import ru.pelraro.cloud.upload.FileState
import ru.pelraro.cloud.upload.internal.analytics.EndReason
import ru.pelraro.cloud.upload.internal.db.PendingUpload
import ru.pelraro.cloud.upload.internal.db.UploadItem
import ru.pelraro.cloud.upload.internal.web.TransferEvent

/**
 * Passed to invokeOnCancellation, so cancelling the coroutine cancels the future without
 * interrupting a task that is already running.
 */
private class CancelFutureHandler(private val future: ListenableFuture<*>): (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) { future.cancel(false) }
}

private class FutureContinuationRunnable<T>(private val future: ListenableFuture<T>, private val continuation: CancellableContinuation<T>): Runnable {
    override fun run() {
        try {
            // Runs only after the future is done, so get() returns at once. A
            // CancellationException cancels the continuation. Other errors are unwrapped to their
            // cause, since get() wraps failures in ExecutionException, and are rethrown into the
            // coroutine.
            continuation.resume(future.get())
        } catch (ex: Throwable) {
            val cause = ex.cause ?: ex
            if (ex is CancellationException) {
                continuation.cancel(cause)
            } else {
                continuation.resumeWithException(cause)
            }
        }
    }
}

internal class UploadWorker : CoroutineWorker {

    val roomApi = DependencyContainer.AppDatabaseHolder.get().userRoom()

    var progressJob: Job? = null

    constructor(context: Context, params: WorkerParameters) : super(context, params)

    override suspend fun doWork(): Result {
        val startTime = System.currentTimeMillis()
        val count = inputData.getInt("threadCount", 1)
        val jobs = ArrayList<Job>()
        // Slot index matches the repeat index below, so each completion handler reads only the
        // item of its own coroutine.
        val items = arrayOfNulls<PendingUpload>(count)
        coroutineScope {
            // Launched in GlobalScope, so it is not a child of this scope, and neither joinAll nor
            // coroutineScope waits for it.
            GlobalScope.launch(Dispatchers.IO) { observeQueue() }
            progressJob = launch { trackProgress(startTime) }
            repeat(count) { index ->
                val job = launch { upload(items, index, startTime) }
                job.invokeOnCompletion {
                    // Marks an unfinished item as stopped and reports the end of the session
                    GlobalScope.launch {
                        val item = items[index]
                        if (item != null && item.upload.state != FileState.COMPLETED_CURRENT) {
                            storeErrorState(item, FileError.WORK_STOPPED)
                        }
                        // Called once per coroutine and on normal completion too, so with
                        // threadCount 3 it runs three times, each time with STOPPED.
                        reportEnd(startTime, count, EndReason.STOPPED)
                    }
                }
                jobs.add(job)
            }
            jobs.joinAll()
            // progressJob is a child of this scope, so coroutineScope would keep waiting for it if
            // it were not cancelled once all uploads have joined.
            progressJob?.cancel()
        }
        return Result.success()
    }

    private suspend fun uploadBody(item: UploadItem, events: Flow<TransferEvent>) {
        events
            .onCompletion { cause ->
                val updated = if (cause == null) {
                    item.copy(
                        progress = 100,
                        state = FileState.LOADING,
                        error = FileError.NO_ERROR,
                        finishedAt = System.currentTimeMillis()
                    )
                } else {
                    item.copy(
                        state = FileState.RETRY,
                        error = when (cause) {
                            is SecurityException -> FileError.NO_PERMISSION
                            is FileNotFoundException -> FileError.NO_SUCH_FILE
                            else -> FileError.UNKNOWN_ERROR
                        },
                        finishedAt = null
                    )
                }
                // Written once when the flow ends. On normal end, progress is set to 100 and a
                // finish time is stored. On an exception, the item goes to RETRY with an error
                // picked by exception type and no finish time.
                roomApi.uploadDao().update(updated)
            }
            .collect { event ->
                val progress = (event.uploadedBytes * 100 / event.totalBytes).toInt()
                // Each event copies the original item, so between events only progress changes in
                // the stored row.
                roomApi.uploadDao().update(item.copy(progress = progress, finishedAt = null))
            }
    }

    // Suspends until the future completes; cancelling the coroutine cancels the future
    private suspend fun <T> ListenableFuture<T>.await(): T = suspendCancellableCoroutine { continuation ->
        addListener(FutureContinuationRunnable(this, continuation), Executor { command -> command.run() })
        // The direct executor runs the listener on the thread that completes the future, or at
        // once if the future is already done.
        continuation.invokeOnCancellation(CancelFutureHandler(this))
    }
}
