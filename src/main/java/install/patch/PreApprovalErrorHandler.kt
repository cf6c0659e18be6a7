/*
 * Maps a pre-approval error to the next install state, depending on the current state. In the four
 * pre-approval states it sends an error event, abandons the pre-approval session if one has an id,
 * and returns a fresh PendingDownload. An InstallingWithPackageInstaller state instead gets an
 * error event and a PendingInstall that retries through the session installer. All other states
 * are returned unchanged and send no event.
 */
package install.patch

import app.analytics2.InstallingAnalyticsEventsSender
import app.install.error.ApkSource
import app.installer.session.SessionInstaller
import app.logging.AppLogger
import errors.ErrorReporter
import ru.vk.store.feature.storeapp.install.api.domain.SignatureFingerprint
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState
import ru.vk.store.lib.installer.model.InstallerType

internal class PreApprovalErrorHandler(
    val analyticsSender: InstallingAnalyticsEventsSender,
    private val nonFatalErrorSender: ErrorReporter,
    private val preapprovalSessionManager: SessionInstaller,
) {
    /**
     * The when lists every state explicitly with no else branch, so a new InstallState subtype
     * must be handled here before this compiles.
     */
    fun mapPreApprovalState(
        e: InstallRequest.ProcessPreApprovalError,
        packageName: String,
        state: InstallState,
    ): InstallState {
        return when (state) {
            is InstallState.WaitUserPreApprove -> buildAbandonedState(
                packageName = packageName,
                e = e,
                state = state,
                fingerprints = state.currentFingerprints,
                ignoreInstallConstraints = state.ignoreInstallConstraints,
                bypassNetworkRestrictions = state.bypassNetworkRestriction,
                sessionId = state.sessionId,
            )
            is InstallState.PreparePreApprove -> buildAbandonedState(
                packageName = packageName,
                e = e,
                state = state,
                fingerprints = state.currentFingerprints,
                ignoreInstallConstraints = state.ignoreInstallConstraints,
                bypassNetworkRestrictions = state.bypassNetworkRestriction,
                sessionId = null,
            )
            is InstallState.PreApproveRequested -> buildAbandonedState(
                packageName = packageName,
                e = e,
                state = state,
                fingerprints = state.currentFingerprints,
                ignoreInstallConstraints = state.ignoreInstallConstraints,
                bypassNetworkRestrictions = state.bypassNetworkRestriction,
                sessionId = state.sessionId,
            )
            is InstallState.PreApproveShown -> buildAbandonedState(
                packageName = packageName,
                e = e,
                state = state,
                fingerprints = state.currentFingerprints,
                ignoreInstallConstraints = state.ignoreInstallConstraints,
                bypassNetworkRestrictions = state.bypassNetworkRestriction,
                sessionId = state.sessionId,
            )
            is InstallState.InstallingWithPackageInstaller -> {
                // A null error message is sent as an empty string.
                analyticsSender.sendErrorEvent(
                    packageName = packageName,
                    errorMessage = e.errorMessage.orEmpty(),
                    analyticsData = state.analyticsData,
                )
                // The retry restarts at attempt 1 with the session installer. It uses
                // ApkSource.Default priority instead of the state's own, and starts without a
                // session id.
                InstallState.PendingInstall(
                    appId = state.appId,
                    appName = state.appName,
                    versionCode = state.versionCode,
                    installerType = InstallerType.SESSION,
                    attempt = 1,
                    fileTypes = state.fileTypes,
                    priority = ApkSource.Default,
                    analyticsData = state.analyticsData,
                    sessionId = null,
                    skipBaselineProfile = false,
                )
            }

            is InstallState.ConfirmationShown,
            is InstallState.DownloadCompleted,
            is InstallState.PatchApplying,
            is InstallState.DownloadError,
            is InstallState.DownloadInterrupted,
            is InstallState.PendingResumeDownload,
            is InstallState.DownloadedFilesCheck,
            is InstallState.Downloading,
            is InstallState.InstallError,
            is InstallState.Installing,
            is InstallState.PendingDownload,
            is InstallState.PendingInstall,
            is InstallState.DownloadStage.PrepareDownload,
            is InstallState.DownloadStage.ResumeDownload,
            is InstallState.Success,
            is InstallState.WaitCompatibleInstallStarted,
            is InstallState.WaitConfirmation,
            is InstallState.Clearing,
            is InstallState.WaitingForConstraints -> state
        }
    }

    /**
     * Sends the error event and abandons the given session, if any. It then builds a
     * PendingDownload that keeps the app identity, version, priority, analytics, fingerprints and
     * constraint flags from the old state.
     */
    private fun buildAbandonedState(
        packageName: String,
        e: InstallRequest.ProcessPreApprovalError,
        state: InstallState,
        fingerprints: List<SignatureFingerprint>,
        ignoreInstallConstraints: Boolean,
        bypassNetworkRestrictions: Boolean,
        sessionId: Int?,
    ): InstallState.PendingDownload {
        analyticsSender.sendErrorEvent(
            packageName = packageName,
            errorMessage = e.errorMessage.orEmpty(),
            analyticsData = state.analyticsData,
        )
        // Abandoned only when a session id exists; the log line is written before the abandon
        // call.
        sessionId?.let {
            AppLogger.tag("ProcessPreApproveError")
            AppLogger.log("Abandon preapprove session with id = $sessionId")
            preapprovalSessionManager.abandonSession(it)
        }
        // Foreground, only-download, rapid-flow, universal-APK and pre-approval flags are all
        // reset to false, and the session id is cleared, so the next download starts without
        // pre-approval.
        return InstallState.PendingDownload(
            appId = state.appId,
            appName = state.appName,
            currentFingerprints = fingerprints,
            onlyDownload = false,
            installOnForeground = false,
            universalApkRequired = false,
            universalApkReDownloading = false,
            sessionId = null,
            appLabel = null,
            rapidFlow = false,
            priority = state.priority,
            analyticsData = state.analyticsData,
            versionCode = state.versionCode,
            ignoreInstallConstraints = ignoreInstallConstraints,
            bypassNetworkRestriction = bypassNetworkRestrictions,
            preApprovalAccepted = false
        )
    }
}
