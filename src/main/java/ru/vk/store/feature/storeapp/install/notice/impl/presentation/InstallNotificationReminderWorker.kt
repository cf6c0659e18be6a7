/*
 * Runs as a WorkManager coroutine worker that asks the controller to show notifications for the
 * current candidates. The outcome maps to a WorkManager result: success when the call returns, and
 * failure with the error logged when it throws, while cancellation propagates so the work stops.
 */
package ru.vk.store.feature.storeapp.install.notice.impl.presentation

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import logging.AppLogger
import app.install.notice2.InstallNotificationReminderController
import java.util.concurrent.CancellationException

internal class InstallNotificationReminderWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val controller: InstallNotificationReminderController,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // Cancellation is rethrown, every other error becomes a failed result
        val result = try {
            controller.showNotificationForCurrentCandidates()
            kotlin.Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            kotlin.Result.failure<Unit>(e)
        }
        result.onFailure { throwable ->
            AppLogger.logger.e(throwable)
        }
        // Failure rather than retry, so WorkManager does not run this work again after a failed
        // attempt.
        return if (result.isSuccess) {
            Result.success()
        } else {
            Result.failure()
        }
    }

    companion object
}
