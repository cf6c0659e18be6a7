package ru.vk.store.feature.storeapp.install.impl.domain

import app.analytics2.InstallingAnalyticsEventsSender
import app.device.info.DeviceInfoProvider
import app.download2.DownloadRepository
import app.install.check.ValidateDownloadedFilesChecksumUseCase
import app.install.data.InstallRequestQueue
import app.install.download.PrepareDownloadUseCase
import app.install.flow.InstallErrorHandler
import app.install.flow.InstallerVersionChecker
import app.install.paths.InstalledAppRepository
import app.install.paths.InstalledAppsSource
import app.installer.InstallerController
import app.installer.session.SessionInstaller
import errors.ErrorReporter
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.AppLogger
import ru.vk.store.feature.storeapp.install.api.domain.StoreAppInstallRemoteConfig
import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.model.InstallerType
import ru.vk.store.lib.installer.session.SessionStatus
import ru.vk.store.lib.installer.session.SessionStatusResolver

/**
 * Brings the install tasks saved at the last run back in line with what survived the process:
 * download workers, installer jobs and PackageInstaller sessions. A step that was running only
 * inside the old process is started again (prepare, checksum check) or set back to a state the
 * flow restarts from (pending download, pending resume); a finished install found on the device
 * is reported as success; a session that is gone is handed to the install error handler.
 */
internal class RestoreInstallTasksInteractor(
    private val downloadRepository: DownloadRepository,
    private val installer: InstallerController,
    private val analyticsSender: InstallingAnalyticsEventsSender,
    private val installedAppsSource: InstalledAppsSource,
    private val installedAppRepository: InstalledAppRepository,
    @Suppress("UNUSED_PARAMETER") deviceInfoProvider: DeviceInfoProvider,
    private val appScope: CoroutineScope,
    private val remoteConfig: StoreAppInstallRemoteConfig,
    private val prepareDownloadUseCase: PrepareDownloadUseCase,
    private val sessionInstaller: SessionInstaller,
    private val sessionStatusResolver: SessionStatusResolver,
    private val installerVersionChecker: InstallerVersionChecker,
    private val validateDownloadedFilesChecksumUseCase: ValidateDownloadedFilesChecksumUseCase,
    private val delayRequestUseCase: DelayRequestUseCase,
    private val installErrorHandler: InstallErrorHandler,
    private val installRequestQueue: InstallRequestQueue,
    private val errorReporter: ErrorReporter,
) {

    /**
     * Returns the restored task map; the input is not changed. A task whose restore fails keeps
     * its saved state, and the failure is reported as non-fatal.
     */
    suspend fun restoreSavedTasks(
        tasks: Map<String, InstallState>,
        scope: CoroutineScope,
    ): Map<String, InstallState> {
        if (tasks.isEmpty()) return tasks
        val liveDownloads = downloadRepository.getDownloads().map { it.id }.toSet()
        val liveInstallJobs = installer.getAllJobs().map { it.id }.toSet()
        val interruptOnProcessDeath = remoteConfig.isInterruptOnProcessDeathEnabled()
        val autoResume = remoteConfig.isInstallAutoResumeEnabled()
        val restored = LinkedHashMap<String, InstallState>(tasks.size)
        for ((packageName, state) in tasks) {
            restored[packageName] = try {
                restoreTask(packageName, state, scope, liveDownloads, liveInstallJobs, interruptOnProcessDeath, autoResume)
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                AppLogger.e(t)
                errorReporter.sendNonFatal(t)
                state
            }
            AppLogger.tag(TAG)
            AppLogger.d("Restored $packageName: ${state::class.java.simpleName} -> ${restored[packageName]!!::class.java.simpleName}")
        }
        return restored
    }

    private suspend fun restoreTask(
        packageName: String,
        state: InstallState,
        scope: CoroutineScope,
        liveDownloads: Set<String>,
        liveInstallJobs: Set<String>,
        interruptOnProcessDeath: Boolean,
        autoResume: Boolean,
    ): InstallState = when (state) {
        // The prepare request ran in the old process only: prepare again.
        is InstallState.DownloadStage.PrepareDownload -> {
            prepareDownloadUseCase.invoke(
                packageName = packageName,
                appId = state.appId,
                currentFingerprints = state.currentFingerprints,
                onlyDownload = state.onlyDownload,
                installOnForeground = state.installOnForeground,
                isInstallerAvailable = state.universalApkRequired || state.universalApkReDownloading ||
                    installerVersionChecker.isInstallerAvailable(),
                analyticsData = state.analyticsData,
                priority = state.priority,
                appName = state.appName,
                sessionId = state.sessionId,
                appLabel = null,
                versionCode = state.versionCode,
                rapidFlow = state.rapidFlow,
                scope = scope,
                bypassNetworkRestriction = state.bypassNetworkRestriction,
            )
            state
        }

        // A download whose worker still runs goes on; one whose worker died resumes from the bytes
        // already loaded (automatically when the remote config allows it).
        is InstallState.Downloading ->
            if (state.workId in liveDownloads || !interruptOnProcessDeath) {
                state
            } else {
                analyticsSender.sendDownloadPauseEvent(packageName, state.analyticsData)
                interrupted(
                    InstallState.DownloadStage.ResumeDownload(
                        appId = state.appId,
                        appName = state.appName,
                        currentFingerprints = state.currentFingerprints,
                        onlyDownload = state.onlyDownload,
                        installOnForeground = state.installOnForeground,
                        universalApkRequired = state.universalApkRequired,
                        universalApkReDownloading = state.universalApkReDownloading,
                        versionCode = state.versionCode,
                        sessionId = state.sessionId,
                        rapidFlow = state.rapidFlow,
                        priority = state.priority,
                        analyticsData = state.analyticsData,
                        ignoreInstallConstraints = state.ignoreInstallConstraints,
                        bypassNetworkRestriction = state.bypassNetworkRestriction,
                        totalSize = state.totalSize,
                        bytesLoaded = state.bytesLoaded,
                        fileSegments = state.fileSegments,
                        usePatch = state.usePatch,
                        sourceAppVersionCode = state.sourceAppVersionCode,
                        installFilesMetadata = state.installFilesMetadata,
                    ),
                    autoResume,
                )
            }

        // A resume request handled only by the old process.
        is InstallState.DownloadStage.ResumeDownload -> interrupted(state, autoResume)

        // The hash check ran in the old process only: check the files again.
        is InstallState.DownloadedFilesCheck -> validateDownloadedFilesChecksumUseCase.reduce(
            action = InstallRequest.CheckDownloadedFiles(
                packageName = packageName,
                versionCode = state.versionCode,
                onlyDownload = state.onlyDownload,
                installOnForeground = state.installOnForeground,
                analyticId = state.analyticsData.analyticId,
                priority = state.priority,
                filesHashes = state.referenceFilesHashes,
                patchedApkHash = state.patchedApkHash,
            ),
            state = InstallState.Downloading(
                appId = state.appId,
                appName = state.appName,
                currentFingerprints = emptyList(),
                workId = "",
                totalSize = 0L,
                onlyDownload = state.onlyDownload,
                installOnForeground = state.installOnForeground,
                universalApkRequired = false,
                universalApkReDownloading = false,
                bytesLoaded = 0L,
                versionCode = state.versionCode,
                sessionId = state.sessionId,
                rapidFlow = state.rapidFlow,
                fileSegments = null,
                priority = state.priority,
                analyticsData = state.analyticsData,
                ignoreInstallConstraints = state.ignoreInstallConstraints,
                bypassNetworkRestriction = true,
                usePatch = state.usePatch,
                sourceAppVersionCode = state.sourceAppVersionCode,
                installFilesMetadata = state.installFilesMetadata,
            ),
            sideEffectScope = scope,
        )

        // An install started by a non-session installer: done if the version is on the device,
        // going on while its job lives, else failed as aborted.
        is InstallState.Installing -> when {
            isInstalled(packageName, state.versionCode) -> {
                installRequestQueue.enqueue(InstallRequest.ProcessSuccess(packageName, state.installerType))
                state
            }
            state.installId in liveInstallJobs -> state
            else -> abort(packageName, null, state.installerType, state)
        }

        is InstallState.WaitCompatibleInstallStarted ->
            if (isInstalled(packageName, state.versionCode)) {
                installRequestQueue.enqueue(InstallRequest.ProcessSuccess(packageName, InstallerType.COMPATIBLE))
                state
            } else {
                abort(packageName, null, InstallerType.COMPATIBLE, state)
            }

        is InstallState.InstallingWithPackageInstaller ->
            restoreSession(packageName, state, state.sessionId, state.startDate, state.attempt, state.fileTypes, scope)

        is InstallState.ConfirmationShown ->
            restoreSession(packageName, state, state.sessionId, state.createDate, 0, state.fileTypes, scope)

        is InstallState.WaitConfirmation ->
            restoreSession(packageName, state, state.sessionId, state.startDate, 0, state.fileTypes, scope)

        // The pre-approval dialog belonged to the old process: drop its session and download anew.
        is InstallState.PreApproveRequested -> restartDownload(state, state.currentFingerprints, state.sessionId, state.ignoreInstallConstraints, state.bypassNetworkRestriction)
        is InstallState.PreApproveShown -> restartDownload(state, state.currentFingerprints, state.sessionId, state.ignoreInstallConstraints, state.bypassNetworkRestriction)
        is InstallState.WaitUserPreApprove -> restartDownload(state, state.currentFingerprints, state.sessionId, state.ignoreInstallConstraints, state.bypassNetworkRestriction)
        is InstallState.PreparePreApprove -> restartDownload(state, state.currentFingerprints, null, state.ignoreInstallConstraints, state.bypassNetworkRestriction)

        else -> state
    }

    /**
     * A PackageInstaller session: a committed, valid one goes on (a confirmation pending the user
     * is recognised again after the await time, or failed once it is outdated); one not committed
     * is installed again; one gone or restored after a reboot is failed as aborted.
     */
    private suspend fun restoreSession(
        packageName: String,
        state: InstallState,
        sessionId: Int,
        startDate: Instant,
        attempt: Int,
        fileTypes: Set<ru.vk.store.lib.installer.FileType>,
        scope: CoroutineScope,
    ): InstallState {
        if (isInstalled(packageName, state.versionCode)) {
            installRequestQueue.enqueue(InstallRequest.ProcessPackageInstallerSuccess(packageName, sessionId))
            return state
        }
        val status = sessionStatusResolver.resolveStatus(
            sessionId = sessionId,
            rebootDetectionThresholdMillis = startDate.toEpochMilliseconds(),
            needRebootDetect = true,
        )
        return when (status) {
            SessionStatus.Valid -> {
                val waitingForUser = state is InstallState.WaitConfirmation || state is InstallState.ConfirmationShown
                val outdatedHours = remoteConfig.getWaitConfirmationOutdatedHours()
                if (waitingForUser && outdatedHours > 0 &&
                    Clock.System.now().toEpochMilliseconds() - startDate.toEpochMilliseconds() > outdatedHours * MILLIS_IN_HOUR
                ) {
                    abort(packageName, sessionId, InstallerType.SESSION, state)
                } else {
                    if (waitingForUser) {
                        delayRequestUseCase(
                            scope,
                            remoteConfig.getAwaitInstallChangeProgressTime(),
                            InstallRequest.RecognizeUserReaction(packageName, sessionId),
                        )
                    }
                    state
                }
            }
            SessionStatus.NotCommitted -> InstallState.PendingInstall(
                appId = state.appId,
                appName = state.appName,
                versionCode = state.versionCode,
                installerType = InstallerType.SESSION,
                attempt = attempt,
                fileTypes = fileTypes,
                priority = state.priority,
                analyticsData = state.analyticsData,
                sessionId = sessionId,
                skipBaselineProfile = false,
            )
            is SessionStatus.Restored, SessionStatus.Unavailable -> abort(packageName, sessionId, InstallerType.SESSION, state)
        }
    }

    private suspend fun abort(
        packageName: String,
        sessionId: Int?,
        installerType: InstallerType,
        state: InstallState,
    ): InstallState {
        if (sessionId != null) {
            appScope.launch { sessionInstaller.abandonSession(sessionId) }
        }
        return installErrorHandler(
            InstallRequest.ProcessInstallError(
                packageName = packageName,
                sessionId = sessionId,
                errorMessage = "Installation was interrupted by the app's restart",
                installErrorType = InstallErrorType.ABORTED,
                installerType = installerType,
            ),
            state,
            packageName,
        )
    }

    private fun interrupted(state: InstallState.DownloadStage.ResumeDownload, autoResume: Boolean): InstallState =
        if (autoResume) {
            InstallState.PendingResumeDownload(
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
                manualResume = false,
                ignoreInstallConstraints = state.ignoreInstallConstraints,
                bypassNetworkRestriction = state.bypassNetworkRestriction,
                usePatch = state.usePatch,
                sourceAppVersionCode = state.sourceAppVersionCode,
                installFilesMetadata = state.installFilesMetadata,
            )
        } else {
            InstallState.DownloadInterrupted(
                appId = state.appId,
                appName = state.appName,
                currentFingerprints = state.currentFingerprints,
                onlyDownload = state.onlyDownload,
                installOnForeground = state.installOnForeground,
                totalSize = state.totalSize,
                bytesLoaded = state.bytesLoaded,
                universalApkRequired = state.universalApkRequired,
                universalApkReDownloading = state.universalApkReDownloading,
                versionCode = state.versionCode,
                interruptedDate = Clock.System.now(),
                fileSegments = state.fileSegments,
                sessionId = state.sessionId,
                rapidFlow = state.rapidFlow,
                priority = state.priority,
                analyticsData = state.analyticsData,
                ignoreInstallConstraints = state.ignoreInstallConstraints,
                bypassNetworkRestriction = state.bypassNetworkRestriction,
                usePatch = state.usePatch,
                sourceAppVersionCode = state.sourceAppVersionCode,
                installFilesMetadata = state.installFilesMetadata,
            )
        }

    private fun restartDownload(
        state: InstallState,
        currentFingerprints: List<ru.vk.store.feature.storeapp.install.api.domain.SignatureFingerprint>,
        sessionId: Int?,
        ignoreInstallConstraints: Boolean,
        bypassNetworkRestriction: Boolean,
    ): InstallState {
        if (sessionId != null) {
            appScope.launch { sessionInstaller.abandonSession(sessionId) }
        }
        return InstallState.PendingDownload(
            appId = state.appId,
            appName = state.appName,
            currentFingerprints = currentFingerprints,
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
            bypassNetworkRestriction = bypassNetworkRestriction,
            preApprovalAccepted = false,
        )
    }

    private suspend fun isInstalled(packageName: String, versionCode: Long): Boolean =
        installedAppsSource.getInstalledApp(packageName)?.versionCode == versionCode

    private companion object {
        const val TAG = "NewInstallFlow"
        const val MILLIS_IN_HOUR = 3_600_000L
    }
}
