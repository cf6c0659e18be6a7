/*
 * Runs one WorkManager pass of the silent self-update. doWork asks SilentUpdateTypeResolver for an
 * update type. It then either starts the update through SilentUpdateRuStoreInteractor and reports
 * it with reportUpdateRequest, or uses isOutsideAllowedHours to choose between retrying and
 * finishing. isOnCellular and reportUpdateRequest each query NetworkInfoProvider, so an update run
 * reads the network type twice. Any failure other than cancellation is logged and the run ends as
 * a success.
 */
package ru.vk.store.feature.rustore.update.impl.presentation

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import auth.AuthRepository
import autoupdate.AllowedHours
import app.time.AppClock
import kotlinx.datetime.toLocalDateTime
import java.util.concurrent.CancellationException
import app.lifecycle2.AppLifecycleObserver
import logging.AppLogger
import app.network.info.NetworkInfoProvider
import ru.vk.store.feature.rustore.update.api.domain.UpdateType
import ru.vk.store.lib.network.info.model.NetworkType
import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import app.rustore.update3.DownloadStartResult
import app.rustore.update3.SilentUpdateRuStoreInteractor
import app.rustore.update3.SilentUpdateTypeResolver
import rustore.update.process.UpdateAnalyticsHolder

/**
 * Worker that runs the silent RuStore self-update.
 * The update is started only while the app is not started and the device is not on a cellular network.
 * Otherwise the work is retried outside the allowed hours during its first attempts.
 *
 * After an update request the "ruStoreUpdate.request" event is sent with the
 * "last_version" status when the download was started, "update_required" otherwise.
 */
internal class AutoUpdateWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val silentUpdateRuStoreInteractor: SilentUpdateRuStoreInteractor,
    private val getAutoUpdateTypeInteractor: SilentUpdateTypeResolver,
    private val appLifecycleObserver: AppLifecycleObserver,
    private val ruStoreUpdateAnalytics: UpdateAnalyticsHolder,
    private val networkInfoProvider: NetworkInfoProvider,
    private val authRepository: AuthRepository,
    private val ruStoreInfoProvider: RuStoreInfoProvider,
    private val clock: AppClock,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            // A null update type means no silent update path is available, so the run is retried
            // later instead of being finished.
            val updateType = getAutoUpdateTypeInteractor.resolveUpdateType()
                ?: return Result.retry()

            val isAppInBackground = !appLifecycleObserver.isStarted
            if (isAppInBackground && !isOnCellular()) {
                // The version is read before the update starts, so the event carries the version
                // that was running when the request was made.
                val initialVersion = ruStoreInfoProvider.getVersionCode()
                val result = silentUpdateRuStoreInteractor.runSilentUpdate(updateType)
                reportUpdateRequest(initialVersion, updateType, result)
                Result.success()
            } else if (isOutsideAllowedHours()) {
                Result.retry()
            } else {
                Result.success()
            }
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so WorkManager can stop the coroutine; catching it would
            // report a stopped run as finished.
            if (throwable is CancellationException) {
                throw throwable
            } else {
                AppLogger.logger.e(throwable)
                // Errors end as success, so WorkManager applies no backoff retry and the next
                // periodic run tries again.
                Result.success()
            }
        }
    }

    /**
     * For example, with runAttemptCount 1 and a local hour outside AllowedHours.range the result
     * is true and doWork retries. From attempt 3 on it returns false whatever the hour, so doWork
     * ends with success and waits for the next period.
     */
    fun isOutsideAllowedHours(): Boolean {
        val currentTime = clock.now()

        // The hour is taken in the device's current default time zone, so the allowed window
        // follows the local clock.
        val localDateTime = currentTime.toLocalDateTime(kotlinx.datetime.TimeZone.currentSystemDefault())

        // Only the first attempts are retried outside the allowed hours.
        if (runAttemptCount < 3) {
            return localDateTime.hour !in AllowedHours.range
        }
        return false
    }

    /**
     * A null network type does not equal CELLULAR, so an unknown network still lets the update
     * start.
     */
    suspend fun isOnCellular() = networkInfoProvider.getNetworkType() == NetworkType.CELLULAR

    suspend fun reportUpdateRequest(
        currentRuStoreVersion: Long,
        updateType: UpdateType,
        result: DownloadStartResult,
    ) {
        val networkType = networkInfoProvider.getNetworkType()
        val userAuthorised = false
        val success = result is DownloadStartResult.Started
        // Results other than Started report a size of 0.
        val newRuStoreSize = (result as? DownloadStartResult.Started)?.updateSize ?: 0
        val updateStatus = when (updateType) {
            UpdateType.PREINSTALL_AUTO -> "with_system_permission"
            UpdateType.IAS_AUTO -> "IAS"
            UpdateType.ANDROID_12_AUTO -> "on_allowed_silent_updates"
            UpdateType.IN_APP_MANUAL -> "manual"
            UpdateType.FORCE_MANUAL -> "manual_force_update"
        }
        val requestStatus = if (success) "last_version" else "update_required"
        val eventParams = mutableMapOf(
            "new_rustore_size" to newRuStoreSize.toString(),
            "update_type" to updateStatus,
            "is_user_authorised" to userAuthorised.toString(),
            "current_rustore_version" to currentRuStoreVersion.toString(),
            "update_status" to requestStatus,
        )
        // The networkType key is present only when the provider returns a network type.
        if (networkType != null) {
            eventParams["networkType"] = networkType.toString()
        }
        ruStoreUpdateAnalytics.analyticsSender.send("ruStoreUpdate.request", eventParams)
    }

    companion object
}
