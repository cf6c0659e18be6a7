/*
 * Decides which queued app tasks may start, given remote-config limits on parallel downloads and
 * parallel installs, and moves each chosen task to its next state. selectInstallTasks fills free
 * download slots with pending downloads and free install slots with pending installs. It then
 * passes the picks, along with a copy of the full task map, to processInstallTasks. That method
 * turns each pick into a new state through prepareInstall, a resume step or enqueueInstall. The
 * returned map keeps every input entry and replaces only the chosen ones.
 */
package ru.vk.store.feature.storeapp.install.impl.domain

import app.install.download.DeltaInstallChecker
import app.install.download.PrepareDownloadUseCase
import app.install.download.resumeDownload
import app.util.PainterUtils.Companion.randomUuid
import app.analytics2.InstallingAnalyticsEventsSender
import app.install.flow.EnqueueInstallUseCase
import app.install.flow.GetInitialInstallerTypeUseCase
import app.install.flow.InstallerVersionChecker
import app.install3.InstallTaskOrderComparator
import app.installer.model.InstallRequest2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.AppLogger
import ru.vk.store.feature.storeapp.install.api.domain.StoreAppInstallRemoteConfig
import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.model.InstallerType
import app.tracing.ErrorReporter

/**
 * Keeps no mutable state between calls; both slot limits are read from remote config on each
 * selection.
 */
internal class StoreAppInstallInteractor(
    private val remoteConfig: StoreAppInstallRemoteConfig,
    private val enqueueInstallUseCase: EnqueueInstallUseCase,
    private val getInitialInstallerTypeUseCase: GetInitialInstallerTypeUseCase,
    private val prepareDownloadUseCase: PrepareDownloadUseCase,
    private val isPackageInstallerBrokenUseCase: InstallerVersionChecker,
    private val resumeDownloadUseCase: DeltaInstallChecker,
) {

    /**
     * Returns the full task map with selected tasks advanced. Unselected entries keep their state,
     * and an empty input gives an empty map.
     */
    suspend fun selectInstallTasks(
        installTasks: Map<String, InstallState>,
        scope: CoroutineScope,
    ): Map<String, InstallState> {
        // Both counters shrink by one for each active task found, so after the scan they hold the
        // number of slots still free.
        var count = remoteConfig.getParallelDownloadCount()
        var parallelCount = remoteConfig.getParallelInstallCount()
        // Active downloads outside the rapid flow take up slots; pending downloads fill the rest
        val selectedTasks = run {
            // Sorting matters because an active download seen after pending ones evicts an already
            // chosen pending task rather than only reducing the count.
            installTasks.map { Pair(it.key, it.value) }.sortedWith(InstallTaskOrderComparator())
                .fold(mutableMapOf<String, InstallState>()) { downloadSlot, entry ->
                    val packageName = entry.first
                    val installTask = entry.second
                    // Tasks in the rapid flow are never counted against the download limit.
                    val isDownloadingInstallTask = when (installTask) {
                        is InstallState.Downloading -> !installTask.rapidFlow
                        is InstallState.DownloadStage.PrepareDownload -> !installTask.rapidFlow
                        is InstallState.DownloadStage.ResumeDownload -> !installTask.rapidFlow
                        else -> false
                    }
                    // When an active download is met while only one slot is counted, the whole
                    // download selection is abandoned and no pending download starts. For example,
                    // with a limit of 2 and tasks Downloading A, Downloading B, A lowers the count
                    // to 1, and B then hits this case.
                    if (!isDownloadingInstallTask || count != 1) {
                        // Worked case: with a limit of 3, the tasks Downloading A, Downloading B
                        // and PendingDownload C lower the count to 1 and then add C, giving the
                        // selection {C}.
                        if (isDownloadingInstallTask && count > downloadSlot.size) {
                            count -= 1
                            return@fold downloadSlot
                        }
                        // The map from mutableMapOf keeps insertion order, so this evicts the
                        // earliest chosen pending download to free a slot for the active one.
                        if (isDownloadingInstallTask) {
                            val mutableIterator = downloadSlot.iterator()
                            downloadSlot.remove(mutableIterator.next().key)
                            return@fold downloadSlot
                        }
                        // Only PendingDownload and PendingResumeDownload can be picked, and only
                        // while fewer than count are already chosen.
                        if (!(installTask is InstallState.PendingDownload || installTask is InstallState.PendingResumeDownload) || downloadSlot.size >= count) {
                            return@fold downloadSlot
                        }
                        downloadSlot[packageName] = installTask
                        return@fold downloadSlot
                    }
                    // Exits the run block, not only the fold, so selectedTasks becomes an empty
                    // map.
                    return@run mapOf<String, InstallState>()
                }
        }
        // Running installations take up slots; pending installations fill the rest
        val selectedInstallTasks = run {
            // Unlike downloads, install candidates are scanned in the input map's own iteration
            // order, without the comparator.
            installTasks.entries.fold(mutableMapOf<String, InstallState>()) { installSlot, entry ->
                val packageName = entry.key
                val installTask = entry.value
                // A task awaiting or showing user confirmation still occupies an install slot.
                val isInstallingTask = installTask is InstallState.Installing ||
                    installTask is InstallState.InstallingWithPackageInstaller ||
                    installTask is InstallState.ConfirmationShown ||
                    installTask is InstallState.WaitConfirmation
                // Same slot rule as for downloads. An installing task met when only one slot is
                // counted empties the install selection.
                if (!isInstallingTask || parallelCount != 1) {
                    if (isInstallingTask && parallelCount > installSlot.size) {
                        parallelCount -= 1
                        return@fold installSlot
                    }
                    if (isInstallingTask) {
                        val mutableIterator2 = installSlot.iterator()
                        installSlot.remove(mutableIterator2.next().key)
                        return@fold installSlot
                    }
                    // With parallelCount 2 and one Installing task, the count drops to 1, so only
                    // the first PendingInstall met is chosen.
                    if (installTask is InstallState.PendingInstall && installSlot.size < parallelCount) {
                        installSlot[packageName] = installTask
                    }
                    return@fold installSlot
                }
                return@run mapOf<String, InstallState>()
            }
        }
        // The two selections cannot share a key, because a task is either a pending download kind
        // or PendingInstall. The copy leaves the caller's map untouched.
        return processInstallTasks(installTasks.toMutableMap(), selectedInstallTasks + selectedTasks, scope)
    }

    /**
     * Writes each selected task's new state into installTasks and returns that same map. States
     * not handled below are written back unchanged.
     */
    suspend fun processInstallTasks(
        installTasks: MutableMap<String, InstallState>,
        selectedTasks: Map<String, InstallState>,
        scope: CoroutineScope,
    ): MutableMap<String, InstallState> {
        for (entry in selectedTasks.entries) {
            val packageName = entry.key
            val newInstallTask = when (val installTask = entry.value) {
                is InstallState.PendingDownload -> prepareInstall(packageName, installTask, scope)
                is InstallState.PendingResumeDownload -> {
                    // The result is passed on to the resume call as its installer flag.
                    val isInstallerBroken = isPackageInstallerBrokenUseCase.isInstallerAvailable()
                    // The resume is launched in the caller's scope and not awaited, so the
                    // analytics event and the new state are produced before the download resumes.
                    scope.launch { resumeDownloadUseCase.resumeDownload(packageName, installTask, isInstallerBroken) }
                    val analyticsSender = resumeDownloadUseCase.analyticsSender
                    val analyticsData = installTask.analyticsData
                    // The event name takes a prefix that depends on whether this is a first
                    // install.
                    val eventName = InstallingAnalyticsEventsSender.getEventPrefix(analyticsData.firstInstall) + ".download.continue"
                    val continuesType = if (installTask.manualResume) "manual" else "auto"
                    // The extra parameters are put last, so any of them named app_id,
                    // transaction_id or continues_type replace the values set above.
                    analyticsSender.analyticsSender.reportEvent(
                        eventName,
                        buildMap {
                            put("app_id", packageName)
                            put("transaction_id", analyticsData.analyticId)
                            put("continues_type", continuesType)
                            putAll(analyticsData.extraEventParams)
                        },
                    )
                    // Carries over the download progress fields (total size, bytes loaded, file
                    // segments), so the resumed download can continue from what was already
                    // loaded.
                    InstallState.DownloadStage.ResumeDownload(
                        appId = installTask.appId,
                        appName = installTask.appName,
                        currentFingerprints = installTask.currentFingerprints,
                        onlyDownload = installTask.onlyDownload,
                        installOnForeground = installTask.installOnForeground,
                        universalApkRequired = installTask.universalApkRequired,
                        universalApkReDownloading = installTask.universalApkReDownloading,
                        versionCode = installTask.versionCode,
                        sessionId = installTask.sessionId,
                        rapidFlow = installTask.rapidFlow,
                        priority = installTask.priority,
                        analyticsData = installTask.analyticsData,
                        ignoreInstallConstraints = installTask.ignoreInstallConstraints,
                        bypassNetworkRestriction = installTask.bypassNetworkRestriction,
                        totalSize = installTask.totalSize,
                        bytesLoaded = installTask.bytesLoaded,
                        fileSegments = installTask.fileSegments,
                        usePatch = installTask.usePatch,
                        sourceAppVersionCode = installTask.sourceAppVersionCode,
                        installFilesMetadata = installTask.installFilesMetadata,
                    )
                }
                is InstallState.PendingInstall -> enqueueInstall(packageName, installTask)
                else -> installTask
            }
            installTasks[packageName] = newInstallTask
        }
        return installTasks
    }

    /**
     * Fails early with an InstallError state when no APK files are stored for the task's version.
     * Otherwise it builds an install request for the chosen installer type. The repository,
     * analytics sender and process helpers come from enqueueInstallUseCase through with.
     */
    suspend fun enqueueInstall(
        packageName: String,
        installTask: InstallState.PendingInstall,
    ): InstallState = with(enqueueInstallUseCase) {
        // An installer type stored on the task takes precedence. The initial type is computed only
        // when the task has none.
        val installerType = installTask.installerType?.also {
            AppLogger.tag("NewInstallFlow")
            AppLogger.d("Installer type taken from task: package=$packageName, installer=$it")
        } ?: getInitialInstallerTypeUseCase.invoke(packageName)
        AppLogger.tag("NewInstallFlow")
        AppLogger.d("EnqueueInstallUseCase called for packageName: $packageName, installerType: $installerType")

        // File types are read before the count check so the error event and error state can
        // include them.
        val fileTypes = installFilesRepository.getApkFileTypes(
            versionId = installTask.versionCode,
            packageName = packageName,
        )
        // Zero files means the download output is gone. The failure is reported to error tracking
        // and analytics, and it becomes a state instead of a thrown exception.
        if (installFilesRepository.getApkFilesCount(installTask.versionCode, packageName) == 0) {
            val exception = IllegalArgumentException("Installation files are missing before starting the installation for packageName: $packageName")
            ErrorReporter.report(exception)
            val errorType = InstallErrorType.INSTALL_FILES_LOSS
            installingAnalyticsEventsSender.sendInstallErrorEvent(
                packageName = packageName,
                errorMessage = "Installation files are missing before starting the installation.",
                analyticsData = installTask.analyticsData,
                installerType = installerType,
                versionCode = installTask.versionCode,
                fileTypes = fileTypes,
                detailedError = errorType.toString(),
                userCanceled = false,
            )
            // Returned as the new task state, so processInstallTasks stores the error in place of
            // the pending install.
            return@with InstallState.InstallError(
                appId = installTask.appId,
                appName = installTask.appName,
                errorMessage = "Installation files are missing before starting the installation.",
                installErrorType = errorType,
                versionCode = installTask.versionCode,
                installerType = installerType,
                fileTypes = fileTypes,
                analyticsData = installTask.analyticsData,
                priority = installTask.priority,
            )
        }

        val files = installFilesRepository.installFilesDataSource.getVersionPath(
            packageName = packageName,
            versionId = installTask.versionCode,
        )
        // One fresh id per enqueue, used as the installId of the request.
        val transactionId = randomUuid()
        // Compatible installs are handed the files path directly. The other two types wrap it in
        // an InstallRequest2 whose deep link points back to the app's page.
        return@with when (installerType) {
            InstallerType.COMPATIBLE -> processCompatibleInstall(packageName, fileTypes, installTask, files)

            // The Samsung request carries no session id or baseline-profile flag, unlike the
            // session request below.
            InstallerType.SAMSUNG ->
                processInstall(
                    fileTypes = fileTypes,
                    nextState = installTask,
                    installRequest = InstallRequest2.SamsungInstallRequest(
                        packageName = packageName,
                        installFilesDirectoryPath = files,
                        installId = transactionId,
                        appName = installTask.appName,
                        versionCode = installTask.versionCode,
                        deepLink = "appshop://apps.shop.example/app/$packageName",
                        installerType = installerType,
                    ),
                )

            InstallerType.SESSION ->
                processInstall(
                    fileTypes = fileTypes,
                    nextState = installTask,
                    installRequest = InstallRequest2.SessionInstallRequest(
                        installFilesDirectoryPath = files,
                        packageName = packageName,
                        installId = transactionId,
                        appName = installTask.appName,
                        versionCode = installTask.versionCode,
                        deepLink = "appshop://apps.shop.example/app/$packageName",
                        sessionId = installTask.sessionId,
                        skipBaselineProfile = installTask.skipBaselineProfile,
                        installerType = installerType,
                    ),
                )
        }
    }

    /**
     * Builds the PrepareDownload state from the pending task, then starts download preparation
     * with the same task data. The state is returned as the task's new stage.
     */
    suspend fun prepareInstall(
        packageName: String,
        installTask: InstallState.PendingDownload,
        scope: CoroutineScope,
    ): InstallState.DownloadStage.PrepareDownload {
        // Install file metadata starts as Absent, since nothing has been prepared yet for this
        // download.
        val prepareDownload = InstallState.DownloadStage.PrepareDownload(
            appId = installTask.appId,
            appName = installTask.appName,
            currentFingerprints = installTask.currentFingerprints,
            onlyDownload = installTask.onlyDownload,
            installOnForeground = installTask.installOnForeground,
            universalApkRequired = installTask.universalApkRequired,
            universalApkReDownloading = installTask.universalApkReDownloading,
            sessionId = installTask.sessionId,
            rapidFlow = installTask.rapidFlow,
            priority = installTask.priority,
            analyticsData = installTask.analyticsData,
            versionCode = installTask.versionCode,
            ignoreInstallConstraints = installTask.ignoreInstallConstraints,
            bypassNetworkRestriction = installTask.bypassNetworkRestriction,
            preApprovalAccepted = installTask.preApprovalAccepted,
            installFilesMetadata = InstallFilesState.Absent,
        )
        // The flag short-circuits: the installer checker is called only when neither universal-APK
        // flag is set. Either flag alone makes the value true.
        prepareDownloadUseCase.invoke(
            packageName = packageName,
            appId = installTask.appId,
            currentFingerprints = installTask.currentFingerprints,
            onlyDownload = installTask.onlyDownload,
            installOnForeground = installTask.installOnForeground,
            isInstallerAvailable = installTask.universalApkRequired || installTask.universalApkReDownloading || isPackageInstallerBrokenUseCase.isInstallerAvailable(),
            analyticsData = installTask.analyticsData,
            priority = installTask.priority,
            appName = installTask.appName,
            sessionId = installTask.sessionId,
            appLabel = installTask.appLabel,
            versionCode = installTask.versionCode,
            rapidFlow = installTask.rapidFlow,
            scope = scope,
            bypassNetworkRestriction = installTask.bypassNetworkRestriction,
        )
        // The state built before the call is returned, so it does not reflect anything the
        // preparation call produced.
        return prepareDownload
    }
}
