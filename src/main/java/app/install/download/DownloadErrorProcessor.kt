package app.install.download

import app.analytics2.InstallingAnalyticsEventsSender
import time.ClockHolder
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType
import ru.vk.store.feature.storeapp.install.api.domain.StoreAppInstallRemoteConfig
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState

class DownloadErrorProcessor(
    private val remoteConfig: StoreAppInstallRemoteConfig,
    private val installingAnalyticsEventsSender: InstallingAnalyticsEventsSender,
) {

    /**
     * Maps a download error onto the next install state and sends the matching analytics events.
     */
    suspend fun processDownloadError(
        error: InstallRequest.ProcessDownloadError,
        useCase: InstallState,
    ): InstallState {
        val packageName = error.packageName
        val errorMessage = error.errorMessage

        // A network error while downloading becomes a resumable pause, but only when the remote
        // flag is on. Any other error type, any other state or the flag off falls through to
        // DownloadError below.
        if (error.errorType == DownloadErrorType.NETWORK && useCase is InstallState.Downloading) {
            if (remoteConfig.isDownloadInterruptionEnabled()) {
                // The pause event goes before the error event. The error is reported with
                // shouldRetry = false because the download is parked rather than retried.
                installingAnalyticsEventsSender.sendDownloadPauseEvent(packageName, useCase.analyticsData)
                installingAnalyticsEventsSender.sendDownloadErrorEvent(
                    packageName = packageName,
                    errorMessage = errorMessage,
                    analyticsData = useCase.analyticsData,
                    shouldRetry = false,
                    downloadErrorType = error.errorType,
                )

                // The progress is kept so a later resume can continue: bytesLoaded becomes
                // loadedSize, and the segments come from the error. The pause time is taken from
                // ClockHolder so it follows whatever clock is installed there.
                return InstallState.DownloadInterrupted(
                    appId = useCase.appId,
                    packageName = useCase.packageName,
                    currentFingerprints = useCase.currentFingerprints,
                    onlyDownload = useCase.onlyDownload,
                    installOnForeground = useCase.installOnForeground,
                    totalSize = useCase.totalSize,
                    loadedSize = useCase.bytesLoaded,
                    universalApkRequired = useCase.universalApkRequired,
                    universalApkReloaded = useCase.universalApkReDownloading,
                    versionCode = useCase.versionCode,
                    downloadPausedDate = ClockHolder.clock.now(),
                    downloadFileSegments = error.fileSegments,
                    sessionId = useCase.sessionId,
                    rapidFlow = useCase.rapidFlow,
                    priority = useCase.priority,
                    analyticsData = useCase.analyticsData,
                    ignoreInstallConstraints = useCase.ignoreInstallConstraints,
                    bypassNetworkRestriction = useCase.bypassNetworkRestriction,
                    usePatch = useCase.usePatch,
                    installedAppVersionCode = useCase.sourceAppVersionCode,
                    installFilesMetadata = useCase.installFilesMetadata,
                )
            }
        }

        // This mirrors the Downloading branch for a download that was already resuming. Both build
        // the same DownloadInterrupted, so a change to one needs the same change in the other.
        if (error.errorType == DownloadErrorType.NETWORK && useCase is InstallState.DownloadStage.ResumeDownload) {
            if (remoteConfig.isDownloadInterruptionEnabled()) {
                installingAnalyticsEventsSender.sendDownloadPauseEvent(packageName, useCase.analyticsData)
                installingAnalyticsEventsSender.sendDownloadErrorEvent(
                    packageName = packageName,
                    errorMessage = errorMessage,
                    analyticsData = useCase.analyticsData,
                    shouldRetry = false,
                    downloadErrorType = error.errorType,
                )

                return InstallState.DownloadInterrupted(
                    appId = useCase.appId,
                    packageName = useCase.packageName,
                    currentFingerprints = useCase.currentFingerprints,
                    onlyDownload = useCase.onlyDownload,
                    installOnForeground = useCase.installOnForeground,
                    totalSize = useCase.totalSize,
                    loadedSize = useCase.bytesLoaded,
                    universalApkRequired = useCase.universalApkRequired,
                    universalApkReloaded = useCase.universalApkReDownloading,
                    versionCode = useCase.versionCode,
                    downloadPausedDate = ClockHolder.clock.now(),
                    downloadFileSegments = error.fileSegments,
                    sessionId = useCase.sessionId,
                    rapidFlow = useCase.rapidFlow,
                    priority = useCase.priority,
                    analyticsData = useCase.analyticsData,
                    ignoreInstallConstraints = useCase.ignoreInstallConstraints,
                    bypassNetworkRestriction = useCase.bypassNetworkRestriction,
                    usePatch = useCase.usePatch,
                    installedAppVersionCode = useCase.sourceAppVersionCode,
                    installFilesMetadata = useCase.installFilesMetadata,
                )
            }
        }

        // Reached for non-network errors, for other states, or with interruption disabled. Here
        // the error is reported as retryable.
        installingAnalyticsEventsSender.sendDownloadErrorEvent(
            packageName = packageName,
            errorMessage = errorMessage,
            analyticsData = useCase.analyticsData,
            shouldRetry = true,
            downloadErrorType = error.errorType,
        )

        // Only states that carry a rapidFlow value pass it on; all the others count as false. This
        // `when` is used as an expression, so it must cover every InstallState, and a new state
        // fails to compile until it is listed here.
        val rapidFlow = when (useCase) {
            is InstallState.PendingInstall -> useCase.rapidFlow
            InstallState.Clearing -> false
            InstallState.ConfirmationShown,
            InstallState.InstallError,
            InstallState.Installing,
            InstallState.InstallingWithPackageInstaller,
            InstallState.PendingDownload,
            InstallState.PreparePreApprove,
            InstallState.PreApproveRequested,
            InstallState.PreApproveShown,
            InstallState.Success,
            InstallState.WaitCompatibleInstallStarted,
            InstallState.WaitConfirmation,
            InstallState.WaitUserPreApprove,
            InstallState.WaitingForConstraints,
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

        // DownloadError keeps only identity, priority, version and rapidFlow. Sizes, segments and
        // session are dropped, so the download cannot resume from this state.
        return InstallState.DownloadError(
            appId = useCase.appId,
            packageName = useCase.packageName,
            errorMessage = errorMessage,
            downloadErrorType = error.errorType,
            rapidFlow = rapidFlow,
            analyticsData = useCase.analyticsData,
            priority = useCase.priority,
            versionCode = useCase.versionCode,
        )
    }
}
