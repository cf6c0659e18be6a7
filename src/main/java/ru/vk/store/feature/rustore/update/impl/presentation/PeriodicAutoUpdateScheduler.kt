/*
 * Schedules AutoUpdateWorker as daily unique periodic work named PeriodicAutoUpdate, or cancels
 * that work when SilentUpdateTypeResolver returns no update type. The first run is delayed by
 * calculateInitialDelay, which passes the remote-config start-hour variants to
 * millisUntilRandomStart. runCatching swallows errors from cancelling or enqueueing, so they do
 * not propagate to the caller.
 */
package ru.vk.store.feature.rustore.update.impl.presentation

import app.worker.WorkManagerConfig
import java.util.concurrent.TimeUnit
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateRemoteConfig
import rustoreupdate.ProcessSaveDownloadedApkUseCase
import app.rustore.update3.SilentUpdateTypeResolver
import app.schedule.ScheduleApplier
import app.schedule.millisUntilRandomStart
import androidx.work.PeriodicWorkRequest
import androidx.work.ExistingPeriodicWorkPolicy

internal class PeriodicAutoUpdateScheduler(
    private val workManager: ScheduleApplier,
    private val getAutoUpdateTypeInteractor: SilentUpdateTypeResolver,
    private val remoteConfig: RuStoreUpdateRemoteConfig,
    private val config: WorkManagerConfig,
    saveDownloadedApkUseCase: ProcessSaveDownloadedApkUseCase,
) {

    /**
     * Calculates the delay before the first run from the configured start hours.
     */
    suspend fun calculateInitialDelay(): Long {
        val startHoursVariants = remoteConfig.getAutoUpdateStartHoursVariants()
        return millisUntilRandomStart(workManager.applyTo(), startHoursVariants)
    }

    suspend fun schedulePeriodicWork() {
        // This local shadows the workManager property, so the later calls use the instance
        // returned by applyTo.
        val workManager = workManager.applyTo()
        // Without an update type, any schedule enqueued earlier is cancelled so the worker stops
        // running.
        if (getAutoUpdateTypeInteractor.resolveUpdateType() == null) {
            runCatching { workManager.cancelUniqueWork("PeriodicAutoUpdate") }
            return
        }
        val initialDelayMs = calculateInitialDelay()

        // The period is one day, and finished results are kept for at least 30 minutes.
        val workRequest = PeriodicWorkRequest.Builder(AutoUpdateWorker::class.java, 1L, TimeUnit.DAYS)
            .setInitialDelay(initialDelayMs, TimeUnit.MILLISECONDS)
            .keepResultsForAtLeast(30L, TimeUnit.MINUTES)
            .build()

        runCatching {
            // CANCEL_AND_REENQUEUE replaces an existing schedule, so each call restarts the period
            // with a newly computed initial delay.
            workManager.enqueueUniquePeriodicWork("PeriodicAutoUpdate", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, workRequest)
        }
    }
}
