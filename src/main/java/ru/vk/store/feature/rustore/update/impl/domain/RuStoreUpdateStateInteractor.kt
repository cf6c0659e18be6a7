/*
 * Reconciles a stored store-app update task with the running version code and with the state of
 * download work, patch work and installer sessions, and queues follow-up actions on the install
 * request queue. processUpdateTask branches on whether the installed version has reached the
 * task's target. Below target, handleTaskState decides per task kind whether to restart, clean up,
 * keep or rebuild the task. At or above target, sendProcessAction cancels leftover work and queues
 * ProcessSuccess or Clean. Time checks read LocalDateTime start dates as UTC and compare them with
 * Clock.System.now() using millisecond thresholds.
 */
package ru.vk.store.feature.rustore.update.impl.domain

import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import app.download2.DownloadRepository
import app.installer.session.SessionInstaller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import logging.AppLogger
import ru.vk.store.feature.rustore.update.impl.data.PatchWorkRepository
import ru.vk.store.feature.storeapp.install.api.domain.StoreAppInstallRemoteConfig
import ru.vk.store.lib.installer.session.SessionStatus
import ru.vk.store.lib.installer.session.SessionStatusResolver
import app.rustore.update.InstallRequestQueue
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * Holds no mutable state of its own: each decision is made from the task passed in plus whatever
 * the collaborators report at call time.
 */
@OptIn(ExperimentalTime::class)
internal class RuStoreUpdateStateInteractor(
    private val delayRequestUseCase: DelayRequestUseCase,
    private val downloadJobManager: DownloadRepository,
    private val updateRequestRepository: InstallRequestQueue,
    private val ruStoreInfoProvider: RuStoreInfoProvider,
    private val installSessionRepository: SessionInstaller,
    private val applyPatchRepository: PatchWorkRepository,
    private val installerSessionRepository: SessionStatusResolver,
    private val storeAppInstallRemoteConfig: StoreAppInstallRemoteConfig,
    private val ruStoreUpdateRemoteConfig: RuStoreUpdateRemoteConfig,
) {

    /**
     * Handles update state and cancel/dequeue relevant update request
     *
     * @return Actual update state or null if needed to apply new state from another update request
     */
    suspend fun processUpdateTask(
        updateTask: RuStoreUpdateTask?,
        scope: CoroutineScope
    ): RuStoreUpdateTask? {
        // A missing task gives null and queues nothing.
        if (updateTask == null) {
            return null
        }

        // Strict comparison, so an equal version counts as reached: with versionCode 100 a task
        // targeting 101 goes to handleTaskState, while one targeting 100 is treated as finished.
        if (ruStoreInfoProvider.versionCode < updateTask.targetVersion) {
            return handleTaskState(updateTask, scope)
        }

        // Leftover work is cancelled and the ProcessSuccess or Clean request is queued before the
        // result is chosen.
        sendProcessAction(updateTask)

        // Only WaitCompatibleInstaller is rewritten, into Success with the same target and
        // analytics; every other task comes back unchanged even though a follow-up request has
        // been queued.
        return when (updateTask) {
            is RuStoreUpdateTask.WaitCompatibleInstaller -> RuStoreUpdateTask.Success(
                targetVersion = updateTask.targetVersion,
                analyticsData = updateTask.analyticsData
            )

            else -> updateTask
        }
    }

    /**
     * Returns null only for PrepareDownloading and Downloading, may return a rebuilt task for
     * WaitConfirmation, and otherwise returns the same task it was given.
     */
    private suspend fun handleTaskState(
        updateTask: RuStoreUpdateTask,
        scope: CoroutineScope
    ): RuStoreUpdateTask? {
        when (updateTask) {
            is RuStoreUpdateTask.PrepareDownloading -> {
                // We should run it again, skip current updateTask and install request
                updateRequestRepository.install(UpdateAction.RunUpdate(updateTask.targetVersion, updateTask.analyticsData.updateType))
                // Null tells the caller to drop this task and take its state from the RunUpdate
                // request just queued.
                return null
            }

            is RuStoreUpdateTask.Downloading -> {
                // We should run it again, cancel task, skip current updateTask
                cancelDownloadingJob(updateTask)
                // The old download is cancelled before the restart request is queued; the restart
                // reuses the same target version and update type.
                updateRequestRepository.install(
                    UpdateAction.RunUpdate(
                        updateTask.targetVersion,
                        updateTask.analyticsData.updateType
                    )
                )
                return null
            }

            is RuStoreUpdateTask.DownloadCompleted -> {
                // DOWNLOADING_STALE_THRESHOLD is 14 days, that is 1,209,600,000 ms; a younger
                // completed download is kept and nothing is queued.
                if (isDurationElapsed(updateTask.startDate, Clock.System.now(), DOWNLOADING_STALE_THRESHOLD)) {
                    updateRequestRepository.install(UpdateAction.Clean)
                }
            }

            is RuStoreUpdateTask.DownloadPatchCompleted -> {
                // Same 14-day rule as a completed full download.
                if (isDurationElapsed(updateTask.startDate, Clock.System.now(), DOWNLOADING_STALE_THRESHOLD)) {
                    updateRequestRepository.install(UpdateAction.Clean)
                }
            }

            is RuStoreUpdateTask.Installing -> {
                // An Installing task whose version was not reached is cleaned up at once, with no
                // age check.
                updateRequestRepository.install(UpdateAction.Clean)
            }

            is RuStoreUpdateTask.InstallingWithPackageInstaller -> {
                // Clean is queued once an hour has passed or the session is no longer owned;
                // because of ||, isSessionOwned is only asked while the task is under an hour old.
                val isInstalled = isDurationElapsed(
                    startDate = updateTask.startDate,
                    nowDate = Clock.System.now(),
                    threshold = INSTALLING_STALE_THRESHOLD
                ) || !installSessionRepository.isSessionOwned(updateTask.sessionId)
                if (isInstalled) {
                    updateRequestRepository.install(UpdateAction.Clean)
                }
            }

            is RuStoreUpdateTask.WaitConfirmation -> {
                // The only branch whose returned task can differ from the input.
                return recreateOutdatedSession(updateTask, Clock.System.now())
            }

            is RuStoreUpdateTask.ConfirmationShown -> {
                // Either queues Clean or schedules a delayed RecognizeUserReaction; the task
                // itself is returned unchanged.
                handleConfirmationShown(updateTask, Clock.System.now(), scope)
            }

            is RuStoreUpdateTask.Patching -> {
                // Running patch work is cancelled, then Patch is queued again with the task's
                // version, APK size and both hashes so patching restarts.
                cancelPatchingJob(updateTask)

                updateRequestRepository.install(
                    UpdateAction.Patch(
                        version = updateTask.targetVersion,
                        apkSize = updateTask.apkSize,
                        apkHash = updateTask.apkHash,
                        patchHash = updateTask.patchHash,
                    )
                )
            }

            is RuStoreUpdateTask.WaitCompatibleInstaller,
            is RuStoreUpdateTask.DownloadError,
            is RuStoreUpdateTask.InstallError,
            is RuStoreUpdateTask.PatchError,
            is RuStoreUpdateTask.Success -> {
                // Terminal or waiting states whose version was not reached are cleaned up.
                updateRequestRepository.install(UpdateAction.Clean)
            }
        }

        return updateTask
    }

    /**
     * cancelDownload runs only when removeDownload returns true; otherwise nothing is logged or
     * cancelled.
     */
    private suspend fun cancelDownloadingJob(downloadingTask: RuStoreUpdateTask.Downloading) {
        val isCancelled = downloadJobManager.removeDownload(downloadingTask.workId)
        if (!isCancelled) {
            return
        }
        AppLogger.tag("RuStoreUpdateProcess")
        AppLogger.d("RestoreUpdateStateInteractor cancel downloading job for id ${downloadingTask.workId}")
        downloadJobManager.cancelDownload(downloadingTask.workId)
    }

    /**
     * Work that has no recorded info is left alone.
     */
    private suspend fun cancelPatchingJob(patchingTask: RuStoreUpdateTask.Patching) {
        if (!applyPatchRepository.hasWorkInfo(patchingTask.workId)) return
        AppLogger.tag("RuStoreUpdateProcess")
        AppLogger.d("RestoreUpdateStateInteractor cancel patching job for id ${patchingTask.workId}")
        applyPatchRepository.cancelWork(patchingTask.workId)
    }

    /**
     * The session status is resolved with reboot detection, using the task's start time in epoch
     * milliseconds as the reboot threshold.
     */
    private suspend fun recreateOutdatedSession(
        updateTask: RuStoreUpdateTask.WaitConfirmation,
        nowDate: Instant
    ): RuStoreUpdateTask {
        val sessionStatus = installerSessionRepository.resolveStatus(
            sessionId = updateTask.sessionId,
            rebootDetectionThresholdMillis = updateTask.startDate.toInstant(TimeZone.UTC).toEpochMilliseconds(),
            needRebootDetect = true
        )

        // The age limit only matters for a Valid session; any other status already forces
        // recreation.
        val isOutdatedByTime = when (sessionStatus) {
            is SessionStatus.Valid -> isWaitConfirmationOutdated(updateTask.startDate, nowDate)
            else -> false
        }

        // The task survives only when its session is Valid and not past the configured age.
        if (sessionStatus is SessionStatus.Valid && !isOutdatedByTime) {
            return updateTask
        }

        AppLogger.tag("RuStoreUpdateProcess")
        AppLogger.d(
            "WaitConfirmation for RuStore, sessionId=${updateTask.sessionId} " +
                    "needs recreation, sessionStatus=$sessionStatus, isOutdatedByAge=$isOutdatedByTime, " +
                    "startDate=${updateTask.startDate}, abandon session"
        )
        //abandon session, it's outdated
        installSessionRepository.abandonSession(updateTask.sessionId)
        // Falls back to DownloadCompleted with usePatch false and a start date of now, so its
        // 14-day stale check counts from the moment of recreation.
        return RuStoreUpdateTask.DownloadCompleted(
            targetVersion = updateTask.targetVersion,
            startDate = nowDate.toLocalDateTime(TimeZone.UTC),
            analyticsData = updateTask.analyticsData,
            usePatch = false,
        )
    }

    /**
     * The remote value is in hours; zero or negative disables the age check. For example, 48
     * becomes 172,800,000 ms.
     */
    private suspend fun isWaitConfirmationOutdated(startDate: LocalDateTime, now: Instant): Boolean {
        val threshold = storeAppInstallRemoteConfig
            .getWaitConfirmationOutdatedHours()
            .takeIf { it > 0 }
            ?.let { it * ONE_HOUR_MS }
        return threshold?.let { isDurationElapsed(startDate, now, threshold = it) } ?: false
    }

    private suspend fun handleConfirmationShown(
        updateTask: RuStoreUpdateTask.ConfirmationShown,
        nowDate: Instant,
        scope: CoroutineScope
    ) {
        // Fixed one-hour limit, independent of remote config.
        val isStaleTask = isDurationElapsed(updateTask.startDate, nowDate, threshold = ONE_HOUR_MS)

        if (isStaleTask || !installSessionRepository.isSessionOwned(updateTask.sessionId)) {
            updateRequestRepository.install(UpdateAction.Clean)
            return
        }

        // Example: start 10:00:00 UTC, await time 300,000 ms, now 10:02:00 gives 180,000, so
        // RecognizeUserReaction is scheduled 180,000 ms later; a non-positive result queues Clean
        // instead.
        val delay = calculateProgressDelay(updateTask, nowDate)
        if (delay <= 0L) {
            updateRequestRepository.install(UpdateAction.Clean)
        } else {
            val action = UpdateAction.RecognizeUserReaction(updateTask.sessionId)
            delayRequestUseCase(action, delay, scope)
        }
    }

    /**
     * Returns the time left until startDate plus the remote await time; it is negative once that
     * moment has passed and 0 when the config value is not positive.
     */
    private suspend fun calculateProgressDelay(task: RuStoreUpdateTask.ConfirmationShown, now: Instant): Long {
        val awaitChangeProgressTimeMs = ruStoreUpdateRemoteConfig.getAwaitChangeProgressTime()
        return if (awaitChangeProgressTimeMs > 0) {
            task.startDate.toInstant(TimeZone.UTC).toEpochMilliseconds() + awaitChangeProgressTimeMs - now.toEpochMilliseconds()
        } else 0
    }

    /**
     * Two passes over the task kind: the first cancels running download or patch work, the second
     * queues the request.
     */
    private suspend fun sendProcessAction(updateTask: RuStoreUpdateTask) {
        when (updateTask) {
            is RuStoreUpdateTask.Downloading -> {
                cancelDownloadingJob(updateTask)
            }

            is RuStoreUpdateTask.Patching -> {
                cancelPatchingJob(updateTask)
            }

            is RuStoreUpdateTask.WaitConfirmation -> Unit
            is RuStoreUpdateTask.ConfirmationShown -> Unit
            is RuStoreUpdateTask.DownloadCompleted -> Unit
            is RuStoreUpdateTask.DownloadError -> Unit
            is RuStoreUpdateTask.DownloadPatchCompleted -> Unit
            is RuStoreUpdateTask.InstallError -> Unit
            is RuStoreUpdateTask.Installing -> Unit
            is RuStoreUpdateTask.PatchError -> Unit
            is RuStoreUpdateTask.PrepareDownloading -> Unit
            is RuStoreUpdateTask.Success -> Unit
            is RuStoreUpdateTask.InstallingWithPackageInstaller -> Unit
            is RuStoreUpdateTask.WaitCompatibleInstaller -> Unit
        }

        // Install-phase states, including WaitCompatibleInstaller, queue ProcessSuccess; download,
        // patch, error and Success states queue Clean.
        when (updateTask) {
            is RuStoreUpdateTask.Installing -> {
                updateRequestRepository.install(UpdateAction.ProcessSuccess)
            }

            is RuStoreUpdateTask.InstallingWithPackageInstaller -> {
                updateRequestRepository.install(UpdateAction.ProcessSuccess)
            }

            is RuStoreUpdateTask.WaitConfirmation -> {
                AppLogger.tag("RuStoreUpdateProcess")
                AppLogger.d("Sending a ProcessSuccess request, since the application has been installed")
                updateRequestRepository.install(UpdateAction.ProcessSuccess)
            }

            is RuStoreUpdateTask.ConfirmationShown -> {
                updateRequestRepository.install(UpdateAction.ProcessSuccess)
            }

            is RuStoreUpdateTask.WaitCompatibleInstaller -> {
                updateRequestRepository.install(UpdateAction.ProcessSuccess)
            }

            is RuStoreUpdateTask.PrepareDownloading -> {
                updateRequestRepository.install(UpdateAction.Clean)
            }

            is RuStoreUpdateTask.Downloading -> {
                updateRequestRepository.install(UpdateAction.Clean)
            }

            is RuStoreUpdateTask.DownloadCompleted -> {
                updateRequestRepository.install(UpdateAction.Clean)
            }

            is RuStoreUpdateTask.DownloadError -> {
                updateRequestRepository.install(UpdateAction.Clean)
            }

            is RuStoreUpdateTask.DownloadPatchCompleted -> {
                updateRequestRepository.install(UpdateAction.Clean)
            }

            is RuStoreUpdateTask.InstallError -> {
                updateRequestRepository.install(UpdateAction.Clean)
            }

            is RuStoreUpdateTask.PatchError -> {
                updateRequestRepository.install(UpdateAction.Clean)
            }

            is RuStoreUpdateTask.Patching -> {
                updateRequestRepository.install(UpdateAction.Clean)
            }

            is RuStoreUpdateTask.Success -> {
                updateRequestRepository.install(UpdateAction.Clean)
            }
        }
    }

    /**
     * Whether at least [threshold] milliseconds passed from [startDate] (taken in UTC) to [nowDate]
     */
    private fun isDurationElapsed(startDate: LocalDateTime, nowDate: Instant, threshold: Long): Boolean {
        // Inclusive bound: starting at 00:00 UTC and checking at 01:00 gives exactly 3,600,000,
        // which counts as elapsed for ONE_HOUR_MS; a start date later than now gives a negative
        // difference and false.
        return nowDate.toEpochMilliseconds() - startDate.toInstant(TimeZone.UTC).toEpochMilliseconds() >= threshold
    }

    companion object {
        private const val ONE_HOUR_MS = 3_600_000L
        /**
         * 3,600,000 × 24 × 14 = 1,209,600,000 ms, applied to completed full and patch downloads.
         */
        private const val DOWNLOADING_STALE_THRESHOLD = ONE_HOUR_MS * 24 * 14
        /**
         * One hour, used for tasks installed with the package installer.
         */
        private const val INSTALLING_STALE_THRESHOLD = ONE_HOUR_MS
    }
}
