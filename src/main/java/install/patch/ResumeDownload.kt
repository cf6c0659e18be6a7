/*
 * Moves a stalled download back into the queue for resumption. resumeInterruptedDownload accepts a
 * nullable state. Only DownloadInterrupted and DownloadStage.ResumeDownload are converted into
 * PendingResumeDownload; any other state, or null, is returned as is.
 */
package install.patch

import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState

/**
 * Both branches copy the same fields one by one, so a field added to PendingResumeDownload must be
 * filled in both. Progress carries over: a DownloadInterrupted with bytesLoaded 40 and totalSize
 * 100 yields a PendingResumeDownload still at 40 of 100, with the same file segments, patch flag
 * and source version code. The session id is kept, unlike the re-download path. Only manualResume
 * comes from the request, and appLabel is always reset to null.
 */
fun resumeInterruptedDownload(
    request: InstallRequest.ResumeInterruptedDownload,
    state: InstallState?,
): InstallState? =
    when (state) {
        is InstallState.DownloadInterrupted -> InstallState.PendingResumeDownload(
            appId = state.appId,
            appName = state.appName,
            versionCode = state.versionCode,
            priority = state.priority,
            analyticsData = state.analyticsData,
            currentFingerprints = state.currentFingerprints,
            onlyDownload = state.onlyDownload,
            installOnForeground = state.installOnForeground,
            totalSize = state.totalSize,
            bytesLoaded = state.bytesLoaded,
            universalApkRequired = state.universalApkRequired,
            universalApkReDownloading = state.universalApkReDownloading,
            sessionId = state.sessionId,
            appLabel = null,
            rapidFlow = state.rapidFlow,
            fileSegments = state.fileSegments,
            manualResume = request.manualResume,
            ignoreInstallConstraints = state.ignoreInstallConstraints,
            bypassNetworkRestriction = state.bypassNetworkRestriction,
            usePatch = state.usePatch,
            sourceAppVersionCode = state.sourceAppVersionCode,
            installFilesMetadata = state.installFilesMetadata
        )
        is InstallState.DownloadStage.ResumeDownload -> InstallState.PendingResumeDownload(
            appId = state.appId,
            appName = state.appName,
            versionCode = state.versionCode,
            priority = state.priority,
            analyticsData = state.analyticsData,
            currentFingerprints = state.currentFingerprints,
            onlyDownload = state.onlyDownload,
            installOnForeground = state.installOnForeground,
            totalSize = state.totalSize,
            bytesLoaded = state.bytesLoaded,
            universalApkRequired = state.universalApkRequired,
            universalApkReDownloading = state.universalApkReDownloading,
            sessionId = state.sessionId,
            appLabel = null,
            rapidFlow = state.rapidFlow,
            fileSegments = state.fileSegments,
            manualResume = request.manualResume,
            ignoreInstallConstraints = state.ignoreInstallConstraints,
            bypassNetworkRestriction = state.bypassNetworkRestriction,
            usePatch = state.usePatch,
            sourceAppVersionCode = state.sourceAppVersionCode,
            installFilesMetadata = state.installFilesMetadata
        )
        else -> state
    }
