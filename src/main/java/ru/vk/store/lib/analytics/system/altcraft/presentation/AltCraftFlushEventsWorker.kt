/*
 * A WorkManager coroutine job that first checks the analytics state, then sends AltCraft events
 * only while their feature toggle is enabled.
 */
package ru.vk.store.lib.analytics.system.altcraft.presentation

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import ru.vk.store.lib.analytics.api.AnalyticsStateManager
import ru.vk.store.lib.analytics.system.altcraft.domain.SendAltCraftEventsUseCase
import ru.vk.store.lib.featuretoggle.FeatureToggles
import ru.vk.store.lib.featuretoggle.FlipperRepository

class AltCraftFlushEventsWorker(
    private val sendUseCase: SendAltCraftEventsUseCase,
    private val analyticsStateManager: AnalyticsStateManager,
    private val flipperRepository: FlipperRepository,
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            analyticsStateManager.requireState()
            if (flipperRepository.isEnabled(FeatureToggles.ALT_CRAFT_EVENTS))
                // If the toggle is off, nothing is sent and the job still reports success.
                sendUseCase(1)
            Result.success()
        } catch (t: Throwable) {
            // Any Throwable from the state check or the send ends up here; runAttemptCount starts
            // at 0, so runs 0 to 2 retry and run 3 fails.
            if (runAttemptCount < 3) Result.retry() else Result.failure()
        }
    }

}
