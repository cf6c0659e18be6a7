/*
 * Decides what happens to the current update task when a request arrives. processUpdateRequest
 * drops a task in the PrepareDownloading or Downloading state, cancelling its download first, and
 * returns every other state unchanged. processWaitConfirmation takes a user-reaction action for a
 * task that is waiting for installer confirmation and moves it to ConfirmationShown. It does so at
 * once when the installer session's progress has grown past the recorded value, or after an
 * optional delay request set by remote config.
 */
package ru.vk.store.feature.rustore.update.impl.domain

import rustore.update.process.UpdateAnalyticsReporter
import app.digest.FileHasher
import app.download2.DownloadRepository
import app.download2.DownloadStorage
import app.installer.session.SessionInstaller
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import logging.AppLogger
import app.rustore.update.RuStoreApkRepository
import app.rustore.update.UuidFactory
import kotlinx.coroutines.CoroutineScope

internal class ProcessUpdateRequestInteractor(
    val prepareDownloadUseCase: RuStoreUpdateProcess,
    val deprecatedDownloadUseCase: StartDownloadUseCase,
    val downloadUseCase: DownloadUseCase,
    val installUseCase: InstallUseCase,
    val applyPatchUseCase: ApplyPatchUseCase,
    val processUpdateErrorUseCase: InstallErrorHandler,
    private val delayRequestUseCase: DelayRequestUseCase,
    private val remoteConfig: RuStoreUpdateRemoteConfig,
    val ruStoreApkRepository: RuStoreApkRepository,
    val progressProvider: SessionInstaller,
    val ruStoreUpdateAnalyticsSender: UpdateAnalyticsReporter,
    private val workerController: DownloadRepository,
    val workerRepository: DownloadStorage,
    val installerConfig: FileHasher,
    val uuidProvider: UuidFactory,
) {

    /**
     * Only the two download-phase states yield null, and each later state, from waiting for an
     * installer through errors and success, is returned as the same object.
     */
    suspend fun processUpdateRequest(requestedTask: RuStoreUpdateTask): RuStoreUpdateTask? = when (requestedTask) {
        is RuStoreUpdateTask.PrepareDownloading -> null
        is RuStoreUpdateTask.Downloading -> {
            cancelDownload(requestedTask.workId)
            null
        }

        is RuStoreUpdateTask.WaitCompatibleInstaller -> requestedTask

        is RuStoreUpdateTask.ConfirmationShown -> requestedTask

        is RuStoreUpdateTask.DownloadCompleted -> requestedTask

        is RuStoreUpdateTask.DownloadPatchCompleted -> requestedTask

        is RuStoreUpdateTask.Patching -> requestedTask

        is RuStoreUpdateTask.WaitConfirmation -> requestedTask

        is RuStoreUpdateTask.PatchError -> requestedTask

        is RuStoreUpdateTask.DownloadError -> requestedTask

        is RuStoreUpdateTask.InstallError -> requestedTask

        is RuStoreUpdateTask.InstallingWithPackageInstaller -> requestedTask

        is RuStoreUpdateTask.Installing -> requestedTask

        is RuStoreUpdateTask.Success -> requestedTask
    }

    private suspend fun cancelDownload(id: String) {
        // The running download is cancelled only when removeDownload returns true for the id; a
        // false result skips both the log and the cancel call.
        val isDownloading = workerController.removeDownload(id)
        if (isDownloading) {
            AppLogger.tag("RuStoreUpdateProcess")
            AppLogger.d("ProcessUpdateRequestInteractor cancel downloading job for id $id")
            workerController.cancelDownload(id)
        }
    }

    suspend fun processWaitConfirmation(
        updateRequest: UpdateAction.RecognizeUserReaction,
        requestedTask: RuStoreUpdateTask.WaitConfirmation,
        request: CoroutineScope,
    ): RuStoreUpdateTask {
        val sessId = updateRequest.sessionId
        // When the session has no progress, the method stops here and returns the incoming task
        // unchanged, still in WaitConfirmation.
        val installerProgress = progressProvider.getSessionProgress(sessId) ?: return requestedTask
        val prevInstallProgress = requestedTask.nativeSessionProgress
        // Installer progress has moved on, so the confirmation is already on screen
        if (installerProgress > prevInstallProgress) {
            // For example, a stored progress of 40 and a reported progress of 60 take this branch.
            // The stored progress is carried over rather than the new one, and startDate keeps its
            // original value.
            return RuStoreUpdateTask.ConfirmationShown(
                targetVersion = requestedTask.targetVersion,
                sessionId = requestedTask.sessionId,
                startDate = requestedTask.startDate,
                analyticsData = requestedTask.analyticsData,
                nativeSessionProgress = prevInstallProgress,
            )
        }

        // If progress has not moved, a positive await time from remote config passes the same
        // action, that time and the given scope to delayRequestUseCase; zero or a negative value
        // skips the delay.
        val awaitChangeProgressTime = remoteConfig.getAwaitChangeProgressTime()
        if (awaitChangeProgressTime > 0) {
            delayRequestUseCase(
                updateRequest,
                awaitChangeProgressTime,
                request,
            )
        }
        // This path also returns ConfirmationShown, but it restamps startDate with the current UTC
        // time, while the earlier branch keeps the original start date.
        return RuStoreUpdateTask.ConfirmationShown(
            targetVersion = requestedTask.targetVersion,
            sessionId = requestedTask.sessionId,
            startDate = Clock.System.now().toLocalDateTime(TimeZone.UTC),
            analyticsData = requestedTask.analyticsData,
            nativeSessionProgress = prevInstallProgress,
        )
    }
}
