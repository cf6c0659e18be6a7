/*
 * Runs the update state machine: each incoming UpdateAction is applied to the currently stored
 * RuStoreUpdateTask, and the resulting task is published back to the same storage. A null task
 * means no update is running, and only RunUpdate can start one. transition maps an action and the
 * current task to the next task. Alongside that it reports analytics, deletes the downloaded
 * files, or hands work to download, patch and install use cases, which receive the shared
 * coroutine scope for their background work. Returning the current task unchanged is how an action
 * that does not fit the present state gets ignored.
 */
package rustore.update.process

import app.installer.model.InstallCheckResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import logging.AppLogger
import ru.vk.store.feature.files.domain.ErrorType
import ru.vk.store.feature.rustore.update.api.domain.PatchingErrorType
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateTask
import ru.vk.store.feature.rustore.update.impl.domain.UpdateAction
import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.model.InstallerType
import java.io.File
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Holds the dependency bundle that reaches storage, use cases and analytics, plus the scope that
 * is passed on to every use case that launches side work.
 */
internal class RuStoreUpdateProcessInvocation(
    private val dependencies: RustoreUpdateInitializer,
    private val scope: CoroutineScope
) {
    /**
     * Handles one action end to end: it reads the stored task, computes the next one, logs the
     * change and publishes it. Storage is written on every call, even when the task did not
     * change.
     */
    suspend fun process(action: UpdateAction) {
        // first() takes a single snapshot of the stored task flow and suspends until the flow
        // emits, so the transition is based on the task as it is at this moment.
        val currentTask = dependencies.updateStateStorage.getRuStoreTask().first()

        var newTask = if (currentTask != null) {
            transition(action, currentTask)
        } else if (action is UpdateAction.RunUpdate) {
            // With no task in progress, a RunUpdate starts a fresh preparation for the requested
            // version. Patching is always tried first here.
            dependencies.processUpdateRequestInteractor.prepareDownloadUseCase.startPreparingDownload(
                targetVersion = action.version,
                updateType = action.updateType,
                usePatch = true,
                scope = this.scope,
            )
        } else {
            // Any other action that arrives with no task is dropped, and newTask stays null.
            // publishTask below still runs and republishes the empty state.
            AppLogger.setTag("RuStoreUpdateProcess")
            AppLogger.log("Ignore request, current update task = null")
            null
        }

        // Progress updates are frequent, so they are not logged
        if (action !is UpdateAction.SetProgress) {
            AppLogger.setTag("RuStoreUpdateProcess")
            AppLogger.log("Receive new update request event: $action")

            // Logs the transition using the short task names from simpleTaskName. Either name may
            // belong to a null task.
            AppLogger.setTag("RuStoreUpdateProcess")
            AppLogger.log(
                "Change from ${dependencies.simpleTaskName(currentTask)}, " +
                        "to ${dependencies.simpleTaskName(newTask)} state"
            )
        }
        // The result is published even when it equals currentTask or is null. Publishing null
        // clears the update process.
        dependencies.updateStateStorage.publishTask(newTask)
    }

    /**
     * Computes the next task for an action given a non-null current task. Returning currentTask
     * means the action is ignored in this state, and returning null ends the update.
     */
    private suspend fun transition(
        action: UpdateAction,
        currentTask: RuStoreUpdateTask
    ): RuStoreUpdateTask? {
        return when (action) {
            is UpdateAction.ConfirmInstall -> {
                // Confirmation is only accepted while the package installer is installing. The
                // session's native progress is recorded as a baseline, with -1f used when
                // getSessionProgress returns null, and each confirmation gets a fresh UUID as its
                // dialog request id.
                if (currentTask is RuStoreUpdateTask.InstallingWithPackageInstaller) {
                    RuStoreUpdateTask.WaitConfirmation(
                        targetVersion = currentTask.targetVersion,
                        sessionId = action.sessionId,
                        action = action.action,
                        nativeSessionProgress = dependencies.processUpdateRequestInteractor.progressProvider.getSessionProgress(
                            sessionId = action.sessionId,
                        ) ?: -1f,
                        startDate = now(),
                        analyticsData = currentTask.analyticsData,
                        dialogRequestId = dependencies.processUpdateRequestInteractor.uuidProvider.randomUuid().toString()
                    )
                } else {
                    currentTask
                }
            }

            is UpdateAction.ProcessPackageInstallerSuccess -> {
                // Both success actions lead to finishInstalledApk, which reports the install,
                // deletes the stored files and returns null, so the task ends.
                finishInstalledApk(currentTask)
            }

            is UpdateAction.ProcessSuccess -> {
                finishInstalledApk(currentTask)
            }

            is UpdateAction.ProcessPackageInstallerError -> {
                // Package installer errors are always handled as InstallerType.SESSION, while
                // ProcessInstallError below carries its own installer type. Either way the error
                // use case decides the next task.
                dependencies.processUpdateRequestInteractor.processUpdateErrorUseCase
                    .handleInstallError(
                        task = currentTask,
                        installerType = InstallerType.SESSION,
                        errorType = action.errorType,
                        message = action.message
                    )
            }

            is UpdateAction.ProcessInstallError -> {
                dependencies.processUpdateRequestInteractor.processUpdateErrorUseCase
                    .handleInstallError(
                        task = currentTask,
                        installerType = action.installerType,
                        errorType = action.errorType,
                        message = action.message
                    )
            }

            is UpdateAction.RecognizeUserReaction -> {
                // A user reaction only matters while a confirmation is shown or awaited. In any
                // other state it is ignored.
                when (currentTask) {
                    is RuStoreUpdateTask.ConfirmationShown -> {
                        val progress =
                            dependencies.processUpdateRequestInteractor.progressProvider.getSessionProgress(
                                sessionId = action.sessionId
                            )
                        // The session must have moved strictly past the stored baseline. Take a
                        // baseline of 0.4: a reading of 0.5 keeps the task as ConfirmationShown
                        // with a new startDate and the same baseline, while a reading of 0.4 or
                        // null aborts.
                        if (progress != null && progress > currentTask.nativeSessionProgress) {
                            RuStoreUpdateTask.ConfirmationShown(
                                targetVersion = currentTask.targetVersion,
                                sessionId = currentTask.sessionId,
                                startDate = now(),
                                analyticsData = currentTask.analyticsData,
                                nativeSessionProgress = currentTask.nativeSessionProgress
                            )
                        } else {
                            // The session is abandoned before the ABORTED error is handled, so the
                            // installer session does not stay open once the task has moved to an
                            // error.
                            dependencies.processUpdateRequestInteractor.progressProvider.abandonSession(
                                sessionId = currentTask.sessionId
                            )
                            dependencies.processUpdateRequestInteractor.processUpdateErrorUseCase.handleInstallError(
                                task = currentTask,
                                installerType = InstallerType.SESSION,
                                errorType = InstallErrorType.ABORTED,
                                message = "Not recognized user reaction, update aborted"
                            )
                        }
                    }

                    is RuStoreUpdateTask.WaitConfirmation -> {
                        // While waiting for confirmation, the interactor decides the next task. It
                        // receives the scope under the name request.
                        dependencies.processUpdateRequestInteractor.processWaitConfirmation(
                            updateRequest = action,
                            requestedTask = currentTask,
                            request = scope
                        )
                    }

                    else -> currentTask
                }
            }

            is UpdateAction.Install -> {
                // The installation start event is reported before installUseCase runs, using the
                // current task's analytics id, update type and target version.
                dependencies.processUpdateRequestInteractor.ruStoreUpdateAnalyticsSender.analyticsSender.reportEvent(
                    "rustoreUpdate.installation.start",
                    mapOf(
                        "transaction_id" to currentTask.analyticsData.analyticsId,
                        "update_type" to dependencies.processUpdateRequestInteractor.ruStoreUpdateAnalyticsSender.updateTypeMapper.toTypeString(
                            currentTask.analyticsData.updateType
                        ),
                        "new_rustore_version" to currentTask.targetVersion.toString()
                    )
                )

                // The task returned by installUseCase becomes the new state.
                dependencies.processUpdateRequestInteractor.installUseCase(
                    version = action.version,
                    type = action.installerType,
                    analyticsData = currentTask.analyticsData,
                )
            }

            is UpdateAction.CancelDownloading -> {
                // Cancellation analytics carry the common transaction fields. The patch flag is
                // added only when cancelling an active Downloading task, because only that state
                // exposes usePatch here.
                val extraParams = mutableMapOf(
                    "transaction_id" to currentTask.analyticsData.analyticsId,
                    "update_type" to dependencies.processUpdateRequestInteractor.ruStoreUpdateAnalyticsSender.updateTypeMapper.toTypeString(
                        currentTask.analyticsData.updateType
                    ),
                    "new_rustore_version" to currentTask.targetVersion.toString()
                )

                if (currentTask is RuStoreUpdateTask.Downloading) {
                    currentTask.usePatch.let { extraParams["patch"] = it.toString() }
                }

                dependencies.processUpdateRequestInteractor.ruStoreUpdateAnalyticsSender.analyticsSender.reportEvent(
                    "rustoreUpdate.cancel", extraParams
                )
                // processUpdateRequest receives the task being cancelled and decides what replaces
                // it.
                dependencies.processUpdateRequestInteractor.processUpdateRequest(currentTask)
            }

            is UpdateAction.Clean -> {
                // These install errors still allow installing the already downloaded apk
                if (currentTask is RuStoreUpdateTask.InstallError && listOf(
                        InstallErrorType.ABORTED,
                        InstallErrorType.DEVELOPER_VERIFICATION_NETWORK_UNAVAILABLE,
                        InstallErrorType.DEVELOPER_VERIFICATION_UNKNOWN
                    ).contains(currentTask.errorType)
                ) {
                    // The apk already on disk is kept and offered again as DownloadCompleted.
                    // usePatch is false, so a later RunUpdate for another version starts a full
                    // download, because that branch passes currentTask.usePatch on.
                    RuStoreUpdateTask.DownloadCompleted(
                        targetVersion = currentTask.targetVersion,
                        startDate = now(),
                        analyticsData = currentTask.analyticsData,
                        usePatch = false,
                    )
                } else {
                    // A patch that failed on storage keeps its downloaded patch data. It becomes
                    // DownloadPatchCompleted, so a RunUpdate for the same version reapplies the
                    // patch without downloading again.
                    if (currentTask is RuStoreUpdateTask.PatchError && currentTask.errorType == PatchingErrorType.STORAGE) {
                        RuStoreUpdateTask.DownloadPatchCompleted(
                            targetVersion = currentTask.targetVersion,
                            analyticsData = currentTask.analyticsData,
                            startDate = now(),
                            apkSize = currentTask.apkSize,
                            apkHash = currentTask.apkHash,
                            patchHash = currentTask.patchHash,
                        )
                    } else {
                        // Every other Clean wipes the storage directory. Patch errors of other
                        // kinds then retry the same version as a full download with usePatch
                        // false, and any other task ends with null.
                        clearStorage()
                        if (currentTask is RuStoreUpdateTask.PatchError) {
                            dependencies.processUpdateRequestInteractor.prepareDownloadUseCase.startPreparingDownload(
                                targetVersion = currentTask.targetVersion,
                                updateType = currentTask.analyticsData.updateType,
                                usePatch = false,
                                scope = scope
                            )
                        } else {
                            null
                        }
                    }
                }
            }

            is UpdateAction.ProcessDownloadError -> {
                // Download failures are reported with the common transaction fields, plus the
                // patch flag when the task is still Downloading.
                val extraParams = mutableMapOf(
                    "transaction_id" to currentTask.analyticsData.analyticsId,
                    "update_type" to dependencies.processUpdateRequestInteractor.ruStoreUpdateAnalyticsSender.updateTypeMapper.toTypeString(
                        currentTask.analyticsData.updateType
                    ),
                    "new_rustore_version" to currentTask.targetVersion.toString()
                )

                if (currentTask is RuStoreUpdateTask.Downloading) {
                    currentTask.usePatch.let { extraParams["patch"] = it.toString() }
                }

                // The when covers each ErrorType entry without an else branch, so adding a new
                // entry stops this from compiling until it gets its own error code.
                extraParams["error_code"] = when (action.errorType) {
                    ErrorType.RETRY_LIMIT -> "DOWNLOAD_RETRY_LIMIT"
                    ErrorType.NETWORK -> "DOWNLOAD_NETWORK_ERROR"
                    ErrorType.STORAGE -> "DOWNLOAD_STORAGE_ERROR"
                    ErrorType.UNKNOWN -> "DOWNLOAD_UNKNOWN_ERROR"
                }
                // Marks the event as ending the update flow, which matches the DownloadError task
                // returned below.
                extraParams["flowTerminated"] = true.toString()

                // allocated_bytes is only added when the worker repository reports a size limit. A
                // null limit leaves the key out.
                dependencies.processUpdateRequestInteractor.workerRepository.getSizeLimit()?.also { size ->
                    extraParams["allocated_bytes"] = size.toString()
                }

                dependencies.processUpdateRequestInteractor.ruStoreUpdateAnalyticsSender.analyticsSender.reportEventWithParams(
                    "rustoreUpdate.error",
                    extraParams
                )
                // The task moves to DownloadError whatever state it was in, keeping the version
                // and analytics data and taking the error type and message from the action.
                RuStoreUpdateTask.DownloadError(
                    targetVersion = currentTask.targetVersion,
                    analyticsData = currentTask.analyticsData,
                    errorType = action.errorType,
                    message = action.message,
                )
            }

            is UpdateAction.ProcessPatchingError -> {
                // Patching errors only apply to a Patching task. The apk size and the hashes are
                // copied into PatchError so that Clean can rebuild DownloadPatchCompleted from
                // them.
                if (currentTask is RuStoreUpdateTask.Patching) {
                    RuStoreUpdateTask.PatchError(
                        targetVersion = currentTask.targetVersion,
                        analyticsData = currentTask.analyticsData,
                        errorType = action.errorType,
                        apkSize = currentTask.apkSize,
                        apkHash = currentTask.apkHash,
                        patchHash = currentTask.patchHash,
                        message = action.message,
                    )
                } else currentTask
            }

            is UpdateAction.SetProgress -> {
                // Progress rebuilds Downloading with the new size and loaded byte count and keeps
                // workId and usePatch. In any other state the progress is ignored.
                if (currentTask is RuStoreUpdateTask.Downloading) {
                    RuStoreUpdateTask.Downloading(
                        targetVersion = currentTask.targetVersion,
                        size = action.size,
                        loaded = action.loadedByte,
                        workId = currentTask.workId,
                        analyticsData = currentTask.analyticsData,
                        usePatch = currentTask.usePatch,
                    )
                } else currentTask
            }

            is UpdateAction.RunUpdate -> {
                // A repeated RunUpdate only acts on completed downloads. For the same version it
                // installs or patches with the request's update type; for a different version it
                // prepares a new download. For example, DownloadCompleted for version 100 plus
                // RunUpdate for 101 prepares 101 with the stored usePatch.
                when (currentTask) {
                    is RuStoreUpdateTask.DownloadCompleted -> {
                        if (action.version == currentTask.targetVersion) {
                            dependencies.processUpdateRequestInteractor.installUseCase(
                                version = currentTask.targetVersion,
                                type = InstallerType.SESSION,
                                analyticsData = currentTask.analyticsData.copy(updateType = action.updateType),
                            )
                        } else {
                            dependencies.processUpdateRequestInteractor.prepareDownloadUseCase.startPreparingDownload(
                                targetVersion = action.version,
                                updateType = action.updateType,
                                usePatch = currentTask.usePatch,
                                scope = scope
                            )
                        }
                    }

                    is RuStoreUpdateTask.DownloadPatchCompleted -> {
                        // With the same version, the stored patch data is applied. With a
                        // different version, a new preparation starts and always tries patching
                        // first.
                        if (action.version == currentTask.targetVersion) {
                            dependencies.processUpdateRequestInteractor.applyPatchUseCase.applyPatch(
                                newRustoreVersion = currentTask.targetVersion,
                                analyticsData = currentTask.analyticsData.copy(updateType = action.updateType),
                                oldApkSize = currentTask.apkSize,
                                oldApkHash = currentTask.apkHash,
                                newApkHash = currentTask.patchHash,
                                sideEffectScope = scope,
                            )
                        } else {
                            dependencies.processUpdateRequestInteractor.prepareDownloadUseCase.startPreparingDownload(
                                targetVersion = action.version,
                                updateType = action.updateType,
                                usePatch = true,
                                scope = scope
                            )
                        }
                    }

                    else -> currentTask
                }
            }

            is UpdateAction.ProcessPackageInstallerStart -> {
                // The package installer start is only accepted from Installing, and the action's
                // session id is taken into the new InstallingWithPackageInstaller task.
                if (currentTask is RuStoreUpdateTask.Installing) {
                    RuStoreUpdateTask.InstallingWithPackageInstaller(
                        targetVersion = currentTask.targetVersion,
                        sessionId = action.sessionId,
                        startDate = now(),
                        analyticsData = currentTask.analyticsData,
                    )
                } else {
                    currentTask
                }
            }

            is UpdateAction.DeprecatedDownload -> {
                // The legacy download path only starts from PrepareDownloading, using the
                // unwrapped url value along with the action's version code and size.
                if (currentTask is RuStoreUpdateTask.PrepareDownloading) {
                    dependencies.processUpdateRequestInteractor.deprecatedDownloadUseCase.startDownload(
                        calculatedUrl = action.url.value,
                        newRustoreVersion = action.versionCode,
                        apkSize = action.size,
                        analyticsData = currentTask.analyticsData,
                        sideEffectScope = scope,
                    )
                } else {
                    currentTask
                }
            }

            is UpdateAction.Download -> {
                // A download only starts from PrepareDownloading. The whole action is passed on as
                // parameters, together with the task's analytics data.
                if (currentTask is RuStoreUpdateTask.PrepareDownloading) {
                    dependencies.processUpdateRequestInteractor.downloadUseCase(
                        params = action,
                        analyticsData = currentTask.analyticsData,
                        featureScope = scope,
                    )
                } else {
                    currentTask
                }
            }

            is UpdateAction.Patch -> {
                // From Downloading, the patch is applied with the size and hashes that come with
                // the action. From Patching, a version change restarts preparation with patching.
                // For the same version, a valid apk on disk is installed directly, and otherwise
                // the patch is applied again from the task's stored values.
                when (currentTask) {
                    is RuStoreUpdateTask.Downloading -> {
                        dependencies.processUpdateRequestInteractor.applyPatchUseCase.applyPatch(
                            newRustoreVersion = currentTask.targetVersion,
                            analyticsData = currentTask.analyticsData,
                            oldApkSize = action.apkSize,
                            oldApkHash = action.apkHash,
                            newApkHash = action.patchHash,
                            sideEffectScope = scope,
                        )
                    }

                    is RuStoreUpdateTask.Patching -> {
                        if (action.version != currentTask.targetVersion) {
                            dependencies.processUpdateRequestInteractor.prepareDownloadUseCase.startPreparingDownload(
                                targetVersion = action.version,
                                updateType = currentTask.analyticsData.updateType,
                                usePatch = true,
                                scope = scope
                            )
                        } else {
                            if (isDownloadedApkValid(task = currentTask)) {
                                dependencies.processUpdateRequestInteractor.installUseCase(
                                    version = currentTask.targetVersion,
                                    type = InstallerType.SESSION,
                                    analyticsData = currentTask.analyticsData,
                                )
                            } else {
                                dependencies.processUpdateRequestInteractor.applyPatchUseCase.applyPatch(
                                    newRustoreVersion = currentTask.targetVersion,
                                    analyticsData = currentTask.analyticsData,
                                    oldApkSize = currentTask.apkSize,
                                    oldApkHash = currentTask.apkHash,
                                    newApkHash = currentTask.patchHash,
                                    sideEffectScope = scope,
                                )
                            }
                        }
                    }

                    else -> {
                        currentTask
                    }
                }
            }

            is UpdateAction.SendBaselineStatus -> {
                // The baseline check result is only reported to analytics, and the task is
                // returned unchanged.
                val parameters = getUpdateNewVersionEventParams(task = currentTask)

                // Each InstallCheckResult case sets its own result value. Failed and NotFound also
                // add their error message.
                when (val baselineStatus = action.result) {
                    is InstallCheckResult.Applied -> parameters["result"] = "applied"
                    is InstallCheckResult.Failed -> {
                        parameters["result"] = "failed"
                        parameters["error_message"] = baselineStatus.errorMessage
                    }

                    is InstallCheckResult.NotFound -> {
                        parameters["result"] = "not_found"
                        parameters["error_message"] = baselineStatus.errorMessage
                    }
                }

                dependencies.processUpdateRequestInteractor.ruStoreUpdateAnalyticsSender.analyticsSender.reportEvent(
                    "rustoreUpdate.baseline",
                    parameters,
                )

                currentTask
            }
        }
    }

    /**
     * Reports the installed event with the task's common parameters, then deletes the stored files
     * and returns null to end the update. The task is used only for analytics.
     */
    private fun finishInstalledApk(task: RuStoreUpdateTask): RuStoreUpdateTask? {
        dependencies.processUpdateRequestInteractor.ruStoreUpdateAnalyticsSender.analyticsSender.reportEventWithParams(
            "rustoreUpdate.installed",
            getUpdateNewVersionEventParams(task = task)
        )

        clearStorage()
        return null
    }

    /**
     * Deletes the repository's storage directory together with everything inside it. The Boolean
     * result of deleteRecursively is ignored.
     */
    private fun clearStorage() {
        dependencies.processUpdateRequestInteractor.ruStoreApkRepository.run {
            File(getStorageDir()).deleteRecursively()
        }
    }

    // The apk counts as valid only if it exists and its hash matches the expected one
    private fun isDownloadedApkValid(task: RuStoreUpdateTask.Patching): Boolean {
        // The apk path is looked up by the task's target version.
        val path = dependencies.processUpdateRequestInteractor.ruStoreApkRepository.getApkPath(task.targetVersion)
        val file = File(path)
        // A missing file returns false straight away, without calling resolve.
        val computedHash = if (file.exists()) {
            // An exception from resolve is caught and replaced with an empty string, so the check
            // returns a comparison result instead of throwing.
            runCatching {
                dependencies.processUpdateRequestInteractor.installerConfig.resolve(
                    dependencies.processUpdateRequestInteractor.ruStoreApkRepository.getApkPath(task.targetVersion)
                )
            }.getOrNull() ?: ""
        } else return false

        // The apk counts as valid only when the value from resolve equals the task's stored
        // apkHash exactly.
        return task.apkHash == computedHash
    }

    /**
     * Builds the transaction id, update type and target version parameters shared by the installed
     * and baseline events. The map is mutable so that callers can add result keys.
     */
    private fun getUpdateNewVersionEventParams(
        task: RuStoreUpdateTask,
    ): MutableMap<String, String> {
        val parameters = mutableMapOf<String, String>()
        parameters["transaction_id"] = task.analyticsData.analyticsId
        parameters["update_type"] =
            dependencies.processUpdateRequestInteractor.ruStoreUpdateAnalyticsSender.updateTypeMapper.toTypeString(
                task.analyticsData.updateType
            )
        parameters["new_rustore_version"] = task.targetVersion.toString()
        return parameters
    }

    /**
     * Start dates are taken as UTC wall-clock time. The opt-in is needed because kotlin.time.Clock
     * is marked experimental.
     */
    @OptIn(ExperimentalTime::class)
    private fun now(): LocalDateTime = Clock.System.now().toLocalDateTime(TimeZone.UTC)
}
