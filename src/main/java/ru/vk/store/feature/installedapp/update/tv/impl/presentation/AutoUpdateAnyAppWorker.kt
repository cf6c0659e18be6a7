/*
 * Schedules a periodic WorkManager job whose every run calls the controller's update. The
 * companion's enqueue builds the periodic request and registers it under one unique name, so
 * scheduling again replaces the earlier job rather than adding a second.
 */
package ru.vk.store.feature.installedapp.update.tv.impl.presentation

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.autoupdate.tv.AutoUpdateAnyAppController
import logging.AppLogger
import java.util.concurrent.TimeUnit
import kotlin.time.Duration

class AutoUpdateAnyAppWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val controller: AutoUpdateAnyAppController
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        AppLogger.d("Work started. runAttemptCount: $runAttemptCount")
        // Success is returned once update finishes; exceptions from update are not caught here.
        controller.update()
        return Result.success()
    }

    companion object {

        fun enqueue(
            workManager: WorkManager,
            interval: Duration,
            initialDelay: Duration?,
        ) {
            val request = PeriodicWorkRequest
                .Builder(
                    AutoUpdateAnyAppWorker::class.java,
                    interval.inWholeMilliseconds,
                    TimeUnit.MILLISECONDS,
                )
                .apply {
                    // With a null delay no initial delay is set, so the first run may start
                    // immediately.
                    if (initialDelay != null) {
                        setInitialDelay(initialDelay.inWholeMilliseconds, TimeUnit.MILLISECONDS)
                    }
                }
                .build()
            // CANCEL_AND_REENQUEUE cancels any job already queued under this name before queuing
            // the new request.
            workManager.enqueueUniquePeriodicWork("PeriodicAnyAppAutoUpdate", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request)
        }
    }
}
