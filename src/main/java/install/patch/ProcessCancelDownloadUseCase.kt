package install.patch

import app.analytics2.InstallingAnalyticsEventsSender
import app.install.data.InstallRequestQueue
import app.download2.DownloadRepository
import app.logging.Logger
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState

class ProcessCancelDownloadUseCase(
    private val downloadCanceller: DownloadRepository,
    private val installRequestRepository: InstallRequestQueue,
    private val analyticsSender: InstallingAnalyticsEventsSender,
) {
    /**
     * Cancels only queued, pending and download-phase states. The state is returned unchanged in
     * every case, and cleanup happens through the enqueued PerformClearing request.
     */
    suspend operator fun invoke(
        task: InstallRequest.CancelDownload,
        state: InstallState,
    ): InstallState {
        // Any other state is returned unchanged
        if (state !is InstallState.Queued
            && state !is InstallState.Pending.Initial
            && state !is InstallState.Pending.Resumed
            && state !is InstallState.Downloading
            && state !is InstallState.DownloadStarting
            && state !is InstallState.DownloadCompleted
            && state !is InstallState.DownloadPaused
            && state !is InstallState.DownloadPreparing
            && state !is InstallState.DownloadQueued
        ) {
            return state
        }
        // Only Downloading carries a running work id to stop.
        if (state is InstallState.Downloading) {
            Logger.tag("NewInstallFlow")
            Logger.log("ProcessInstallRequestInteractor cancel downloading job for id ${state.workId}")
            downloadCanceller.cancelDownload(state.workId)
        }
        val analyticsData = state.analyticsData
        // For example, a source prefix "x" gives the event "x.cancel".
        val eventName = analyticsSender.eventNamePrefix(analyticsData.eventSource).plus(".cancel")
        // Later puts overwrite earlier keys, so analyticsData.params overrides cancelEventParams,
        // and both override app_id and transaction_id.
        val eventParams = buildMap {
            put("app_id", task.packageName)
            put("transaction_id", analyticsData.transactionId)
            putAll(task.cancelEventParams)
            putAll(analyticsData.params)
        }
        analyticsSender.tracker.track(eventName, eventParams)
        installRequestRepository.enqueue(
            InstallRequest.PerformClearing(task.packageName, afterSuccess = false)
        )
        return state
    }
}
