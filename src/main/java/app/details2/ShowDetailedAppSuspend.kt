/*
 * Publishes each status update as loaded content paired with the details captured at construction,
 * then announces universal APK redownloads.
 */
package app.details2

import app.details.model.AppDetails
import app.download3.DownloadStatus
import app.download3.StatusedApp
import kotlinx.coroutines.flow.update

class ShowDetailedAppSuspend(
    private val viewModel: AppDetailsViewModel,
    private val details: AppDetails
) {

    suspend operator fun invoke(statusedApp: StatusedApp) {
        // Only the appState field is replaced, and copy keeps every other field of the current
        // value.
        viewModel.mutableState.update { appState ->
            appState.copy(
                appState = AppDetailsState.Content(
                    appDetails = details,
                    statusedApp = statusedApp
                )
            )
        }
        val status = statusedApp.status
        // Only a pending download flagged for universal APK redownload sends the analytics event
        // and the UniversalApkDownload notice; any other status just updates state.
        if (status is DownloadStatus.PendingDownload && status.universalApkRedownloading) {
            with(viewModel) {
                analytics.analyticsStore.sendEvent(
                    "appInstall.reDownload.snackbar",
                    buildMap {
                        put("app_id", packageName)
                    }
                )
                eventChannel.send(AppDownloadEvent.UniversalApkDownload)
            }
        }
    }
}
