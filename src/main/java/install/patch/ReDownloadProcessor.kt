/*
 * Decides how a ReDownload request changes an app's install state. processReDownload restarts the
 * flow as a fresh download only when the current state is an install phase or patch applying.
 * Clearing, and every listed download, pre-approval, success, error and waiting state, comes back
 * unchanged, so the request has no effect there.
 */
package install.patch

import app.analytics2.InstallingAnalyticsEventsSender
import app.install.flow.InstallerVersionChecker
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState

class ReDownloadProcessor(
    isPackageInstallerBrokenUseCase: InstallerVersionChecker,
    private val analyticsSender: InstallingAnalyticsEventsSender,
) {
    suspend fun processReDownload(
        installRequest: InstallRequest.ReDownload,
        currentState: InstallState,
    ) = when (currentState) {
        is InstallState.PendingInstall,
        is InstallState.Installing,
        is InstallState.InstallingWithPackageInstaller,
        is InstallState.WaitConfirmation,
        is InstallState.ConfirmationShown,
        is InstallState.WaitCompatibleInstallStarted,
        is InstallState.PatchApplying,
        -> {
            // The pending event is sent before the new state is built. It marks that user action
            // is required and that the session is reused.
            analyticsSender.sendPendingEvent(
                packageName = installRequest.packageName,
                userActionRequired = true,
                analyticsData = currentState.analyticsData,
                sessionReused = true,
            )
            // The new PendingDownload forces a universal APK re-download, drops the old session id
            // and label, and turns off the rapid flow and pre-approval. It also ignores install
            // constraints and network restrictions. Fingerprints, the foreground and only-download
            // flags, and priority come from the request; the app id, name, version code and
            // analytics data come from the current state.
            InstallState.PendingDownload(
                appId = currentState.appId,
                appName = currentState.appName,
                currentFingerprints = installRequest.installedAppFingerprints,
                onlyDownload = installRequest.onlyDownload,
                installOnForeground = installRequest.installOnForeground,
                universalApkRequired = true,
                universalApkReDownloading = true,
                sessionId = null,
                appLabel = null,
                rapidFlow = false,
                priority = installRequest.priority,
                analyticsData = currentState.analyticsData,
                versionCode = currentState.versionCode,
                ignoreInstallConstraints = true,
                bypassNetworkRestriction = true,
                preApprovalAccepted = false,
            )
        }

        is InstallState.Clearing,
        -> currentState

        is InstallState.PreparePreApprove,
        is InstallState.WaitUserPreApprove,
        is InstallState.PreApproveShown,
        is InstallState.PendingDownload,
        is InstallState.DownloadStage.ResumeDownload,
        is InstallState.PendingResumeDownload,
        is InstallState.DownloadedFilesCheck,
        is InstallState.WaitingForConstraints,
        is InstallState.PreApproveRequested,
        is InstallState.Success,
        is InstallState.Downloading,
        is InstallState.DownloadStage.PrepareDownload,
        is InstallState.DownloadCompleted,
        is InstallState.InstallError,
        is InstallState.DownloadError,
        is InstallState.DownloadInterrupted,
        -> currentState
    }
}
