/*
 * Turns a download failure reported for one app into the install state that replaces the current
 * one, sending analytics events along the way. A network error during an active or resumed
 * download, when remote config allows interruption, sends pause and non-retry error events and
 * yields DownloadInterrupted, which keeps the progress and file segments so the download can
 * continue later. Every other case sends a retry-flagged error event and yields DownloadError,
 * carrying rapidFlow over only from download-stage states. Analytics are always sent before the
 * new state is returned.
 */
package app.install.download

import app.analytics2.InstallingAnalyticsEventsSender
import kotlin.time.Clock
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType
import ru.vk.store.feature.storeapp.install.api.domain.StoreAppInstallRemoteConfig
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState

/**
 * Holds no state of its own; each call depends only on its arguments, the remote config flag and
 * the current clock.
 */
class DownloadErrorProcessor(
    private val remoteConfig: StoreAppInstallRemoteConfig,
    private val installingAnalyticsEventsSender: InstallingAnalyticsEventsSender,
) {

    /**
     * useCase is the state the app was in when the error arrived, and the returned state is meant
     * to replace it.
     */
    suspend fun processDownloadError(
        error: InstallRequest.ProcessDownloadError,
        useCase: InstallState,
    ): InstallState {
        val packageName = error.packageName
        val errorMessage = error.errorMessage

        // Both the error type and the state type must match, and the config flag must be on;
        // otherwise control falls through to the DownloadError path. For example, a NETWORK error
        // while Downloading with the flag off ends as a retry event plus DownloadError.
        if (error.errorType == DownloadErrorType.NETWORK && useCase is InstallState.Downloading) {
            if (remoteConfig.isDownloadInterruptionEnabled()) {
                installingAnalyticsEventsSender.sendDownloadPauseEvent(packageName, useCase.analyticsData)
                installingAnalyticsEventsSender.sendDownloadErrorEvent(
                    packageName = packageName,
                    errorMessage = errorMessage,
                    analyticsData = useCase.analyticsData,
                    isRetry = false,
                    downloadErrorType = error.errorType,
                )

                // Most fields are copied from the Downloading state, but fileSegments comes from
                // the error, so the stored progress reflects what the downloader reported at the
                // failure; interruptedDate records when the interruption was handled.
                return InstallState.DownloadInterrupted(
                    appId = useCase.appId,
                    appName = useCase.appName,
                    currentFingerprints = useCase.currentFingerprints,
                    onlyDownload = useCase.onlyDownload,
                    installOnForeground = useCase.installOnForeground,
                    totalSize = useCase.totalSize,
                    bytesLoaded = useCase.bytesLoaded,
                    universalApkRequired = useCase.universalApkRequired,
                    universalApkReDownloading = useCase.universalApkReDownloading,
                    versionCode = useCase.versionCode,
                    interruptedDate = Clock.System.now(),
                    fileSegments = error.fileSegments,
                    sessionId = useCase.sessionId,
                    rapidFlow = useCase.rapidFlow,
                    priority = useCase.priority,
                    analyticsData = useCase.analyticsData,
                    ignoreInstallConstraints = useCase.ignoreInstallConstraints,
                    bypassNetworkRestriction = useCase.bypassNetworkRestriction,
                    usePatch = useCase.usePatch,
                    sourceAppVersionCode = useCase.sourceAppVersionCode,
                    installFilesMetadata = useCase.installFilesMetadata,
                )
            }
        }

        // Mirrors the block above for ResumeDownload; it is a separate branch because the smart
        // cast gives a different type, and each type's own properties are read.
        if (error.errorType == DownloadErrorType.NETWORK && useCase is InstallState.DownloadStage.ResumeDownload) {
            if (remoteConfig.isDownloadInterruptionEnabled()) {
                installingAnalyticsEventsSender.sendDownloadPauseEvent(packageName, useCase.analyticsData)
                installingAnalyticsEventsSender.sendDownloadErrorEvent(
                    packageName = packageName,
                    errorMessage = errorMessage,
                    analyticsData = useCase.analyticsData,
                    isRetry = false,
                    downloadErrorType = error.errorType,
                )

                return InstallState.DownloadInterrupted(
                    appId = useCase.appId,
                    appName = useCase.appName,
                    currentFingerprints = useCase.currentFingerprints,
                    onlyDownload = useCase.onlyDownload,
                    installOnForeground = useCase.installOnForeground,
                    totalSize = useCase.totalSize,
                    bytesLoaded = useCase.bytesLoaded,
                    universalApkRequired = useCase.universalApkRequired,
                    universalApkReDownloading = useCase.universalApkReDownloading,
                    versionCode = useCase.versionCode,
                    interruptedDate = Clock.System.now(),
                    fileSegments = error.fileSegments,
                    sessionId = useCase.sessionId,
                    rapidFlow = useCase.rapidFlow,
                    priority = useCase.priority,
                    analyticsData = useCase.analyticsData,
                    ignoreInstallConstraints = useCase.ignoreInstallConstraints,
                    bypassNetworkRestriction = useCase.bypassNetworkRestriction,
                    usePatch = useCase.usePatch,
                    sourceAppVersionCode = useCase.sourceAppVersionCode,
                    installFilesMetadata = useCase.installFilesMetadata,
                )
            }
        }

        // Reached for non-network errors, for states other than Downloading and ResumeDownload, or
        // when interruption is disabled in config; isRetry is true here, whereas the interrupted
        // paths above send false.
        installingAnalyticsEventsSender.sendDownloadErrorEvent(
            packageName = packageName,
            errorMessage = errorMessage,
            analyticsData = useCase.analyticsData,
            isRetry = true,
            downloadErrorType = error.errorType,
        )

        // A when used as an expression with no else branch must cover every subtype, so adding a
        // new InstallState subtype stops compilation until it is mapped here. Only download-stage
        // states keep their own rapidFlow; all others give false.
        val rapidFlow = when (useCase) {
            is InstallState.PendingInstall -> false
            is InstallState.Clearing -> false
            is InstallState.ConfirmationShown,
            is InstallState.InstallError,
            is InstallState.Installing,
            is InstallState.InstallingWithPackageInstaller,
            is InstallState.PendingDownload,
            is InstallState.PreparePreApprove,
            is InstallState.PreApproveRequested,
            is InstallState.PreApproveShown,
            is InstallState.Success,
            is InstallState.WaitCompatibleInstallStarted,
            is InstallState.WaitConfirmation,
            is InstallState.WaitUserPreApprove,
            is InstallState.WaitingForConstraints,
            -> false

            is InstallState.DownloadStage.PrepareDownload -> useCase.rapidFlow
            is InstallState.DownloadInterrupted -> useCase.rapidFlow
            is InstallState.PendingResumeDownload -> useCase.rapidFlow
            is InstallState.DownloadStage.ResumeDownload -> useCase.rapidFlow
            is InstallState.Downloading -> useCase.rapidFlow
            is InstallState.DownloadedFilesCheck -> useCase.rapidFlow
            is InstallState.DownloadCompleted -> useCase.rapidFlow
            is InstallState.PatchApplying -> useCase.rapidFlow
            is InstallState.DownloadError -> useCase.rapidFlow
        }

        // Unlike DownloadInterrupted, this state keeps no sizes, byte counts or file segments, so
        // any download progress is not carried into it.
        return InstallState.DownloadError(
            appId = useCase.appId,
            appName = useCase.appName,
            errorMessage = errorMessage,
            downloadErrorType = error.errorType,
            rapidFlow = rapidFlow,
            analyticsData = useCase.analyticsData,
            priority = useCase.priority,
            versionCode = useCase.versionCode,
        )
    }
}
