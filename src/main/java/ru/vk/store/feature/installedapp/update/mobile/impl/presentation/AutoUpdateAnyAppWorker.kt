/*
 * Runs background auto-updates of any apps as a WorkManager coroutine job. Construction wires the
 * controller's event handler to the event listener, then doWork hands the attempt count to the
 * controller and maps the outcome to a WorkManager Result.
 */
package ru.vk.store.feature.installedapp.update.mobile.impl.presentation

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import autoupdate.AutoUpdateEventListener
import autoupdate.AutoUpdateException
import autoupdate.DiagnosticReportedEvent
import autoupdate.DownloadRequestedEvent
import autoupdate.UpdatesScheduledEvent
import image.ImageSource
import java.util.concurrent.CancellationException
import logging.Logger
import ru.vk.store.feature.notifications.api.domain.RuStoreNotificationAnalyticType

/**
 * Worker для фоновых автообновлений любых приложений.
 */
class AutoUpdateAnyAppWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val autoUpdateAnyAppController: AutoUpdateAnyAppController,
    private val autoUpdateEventListener: AutoUpdateEventListener,
) : CoroutineWorker(appContext, workerParams) {

    init {
        // Set in init, so the handler is already attached when doWork later calls execute on the
        // same controller.
        autoUpdateAnyAppController.eventHandler = { event ->
            when (event) {
                is DownloadRequestedEvent -> throw NullPointerException()
                is UpdatesScheduledEvent -> {
                    // With exactly one scheduled app its icon URL becomes the main icon; with zero
                    // or several apps singleOrNull yields null and no icon is passed.
                    autoUpdateEventListener.onUpdatesScheduled(
                        countApps = event.apps.size,
                        packageNames = event.apps.map { it.packageName },
                        names = event.apps.map { it.name },
                        mainIconUrl = event.apps.singleOrNull()?.let { ImageSource.Url(it.iconUrl) },
                        analyticType = RuStoreNotificationAnalyticType.UPDATE_SCHEDULED,
                    )
                }
                is DiagnosticReportedEvent -> {
                    autoUpdateEventListener.onDiagnostic(event.diagnosticEvent)
                }
            }
        }
    }

    override suspend fun doWork(): Result {
        Logger.info("Work started. runAttemptCount: $runAttemptCount")
        try {
            // runAttemptCount is 0 on the first run and rises by one with each WorkManager retry.
            autoUpdateAnyAppController.execute(runAttemptCount)
        } catch (ce: CancellationException) {
            // Rethrown so cancellation of the coroutine propagates instead of being reported as a
            // failure.
            throw ce
        } catch (e: Throwable) {
            return when {
                // Only a retryable AutoUpdateException asks WorkManager to reschedule; every other
                // error fails the work.
                e is AutoUpdateException && e.canRetry -> {
                    Result.retry()
                }
                else -> Result.failure()
            }
        }
        return Result.success()
    }

    companion object {
        /**
         * Eleven values, 10 through 20 inclusive.
         */
        val progressRange = (10..20).toList()
    }
}
