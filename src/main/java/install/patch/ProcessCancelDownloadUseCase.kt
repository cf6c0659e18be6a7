/*
 * Handles a cancel-download request for the download-related install states. If the state is
 * Downloading, it cancels the running work by its id. It then sends a cancel analytics event and
 * enqueues a clearing request. The state it receives is always returned unchanged, so the cleanup
 * happens later through that queued request.
 */
package install.patch

import app.analytics2.InstallingAnalyticsEventsSender
import app.install.data.InstallRequestQueue
import app.download2.DownloadRepository
import app.logging.AppLogger
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState

class ProcessCancelDownloadUseCase(
    private val downloadCanceller: DownloadRepository,
    private val installRequestRepository: InstallRequestQueue,
    private val analyticsSender: InstallingAnalyticsEventsSender,
) {
    suspend operator fun invoke(
        task: InstallRequest.CancelDownload,
        state: InstallState,
    ): InstallState {
        // Any other state is returned unchanged
        if (state !is InstallState.PendingDownload
            && state !is InstallState.DownloadStage.PrepareDownload
            && state !is InstallState.DownloadStage.ResumeDownload
            && state !is InstallState.Downloading
            && state !is InstallState.PendingResumeDownload
            && state !is InstallState.DownloadCompleted
            && state !is InstallState.DownloadInterrupted
            && state !is InstallState.DownloadedFilesCheck
            && state !is InstallState.PatchApplying
        ) {
            return state
        }
        // Only Downloading carries a workId to cancel. The other accepted states skip straight to
        // analytics and clearing.
        if (state is InstallState.Downloading) {
            AppLogger.tag("NewInstallFlow")
            AppLogger.log("ProcessInstallRequestInteractor cancel downloading job for id ${state.workId}")
            downloadCanceller.cancelDownload(state.workId)
        }
        val analyticsData = state.analyticsData
        // The event name is the prefix chosen by firstInstall with ".cancel" appended.
        val eventName = InstallingAnalyticsEventsSender.getEventPrefix(analyticsData.firstInstall).plus(".cancel")
        // Later puts overwrite earlier keys. The analytics extra params override the task's cancel
        // params, and both can override app_id and transaction_id.
        val eventParams = buildMap {
            put("app_id", task.packageName)
            put("transaction_id", analyticsData.analyticId)
            putAll(task.cancelEventParams)
            putAll(analyticsData.extraEventParams)
        }
        analyticsSender.analyticsSender.send(eventName, eventParams)
        // afterSuccess = false marks the clearing as following a cancel. It runs as a separate
        // queued request, not inside this call.
        installRequestRepository.enqueue(
            InstallRequest.PerformClearing(task.packageName, afterSuccess = false)
        )
        return state
    }
}
