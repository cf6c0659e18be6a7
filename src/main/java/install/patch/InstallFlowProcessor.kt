/*
 * Runs the install flow as a state machine: each call folds one install request into a new copy of
 * the per-package task map. processRequest resolves the request's package name and looks up that
 * package's current InstallState. It then either builds the next state inline or hands the request
 * to an injected handler chosen by request type; the result replaces or removes the map entry.
 * Only an Enqueue can create a task, through createTaskFromEnqueue, which sends a pending
 * analytics event and starts the task at PendingDownload. Some branches feed follow-up requests
 * back through request senders or launch work in the caller's scope, so those later steps arrive
 * as separate calls.
 */
package install.patch

import app.analytics2.InstallingAnalyticsEventsSender
import app.install.check.ValidateDownloadedFilesChecksumUseCase
import app.install.download.DownloadErrorProcessor
import app.install.download.EnqueueDownloadUseCase
import app.install.flow.InstallErrorHandler
import app.install3.AnalyticsData
import app.install.download.AppLabel
import java.util.Locale
import app.tracing.ErrorReporter
import app.util.PainterUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.time.Clock
import logging.AppLogger
import ru.vk.store.feature.storeapp.install.impl.domain.FindPackageNameByTaskId
import ru.vk.store.feature.storeapp.install.impl.domain.InstallFilesState
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState
import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.model.InstallerType

/**
 * Keeps no task state of its own: each call works on the map it is given and returns a new one.
 * Two requests reduced from the same snapshot therefore each lack the other's change, and the
 * caller must pass back the latest result. Some collaborators are used only through one property
 * they expose, such as installFilesRepository, sessionManager, requestSender or analyticsSender.
 */
internal class InstallFlowProcessor(
    private val enqueuePendingInstallUseCase: ProcessingHelpers,
    private val enqueueDownloadUseCase: EnqueueDownloadUseCase,
    private val processDownloadErrorUseCase: DownloadErrorProcessor,
    private val processInstallErrorUseCase: InstallErrorHandler,
    private val setDownloadProgressUseCase: ProcessingConfigHolder,
    private val getPackageNameUseCase: FindPackageNameByTaskId,
    private val validateDownloadedFilesChecksumUseCase: ValidateDownloadedFilesChecksumUseCase,
    private val processPreApprovedUseCase: PatchPlaceholder,
    private val processPreApproveErrorUseCase: PreApprovalErrorHandler,
    private val processReDownloadUseCase: ReDownloadProcessor,
    private val sendBaselineStatusUseCase: SendBaselineStatusUseCase,
    private val processSaveDownloadedApkUseCase: InstallFilesRepositoryHolder,
    private val processConfirmInstallUseCase: ProgressProviderHolder,
    private val processUserReactionUseCase: ProcessUserReactionUseCase,
    private val installFilesGate: InstallFilesGate,
    private val processCancelDownloadUseCase: ProcessCancelDownloadUseCase,
    private val cancelWaitResolver: InstallFilesCleaner,
    private val processEnqueueExistTaskUseCase: InstallRequestGate,
    private val finalizeDownloadingUseCase: FinalizeDownloadingUseCase,
    private val processSuccessUseCase: InstallStateReporter,
    private val clearTaskDataUseCase: ClearTaskDataUseCase,
    private val applyPatchUseCase: ApplyPatchUseCase,
    private val analyticsSender: InstallingAnalyticsEventsSender,
    painterUtils: PainterUtils,
) {
    // Never mutates the tasks argument. When the request yields no package name, or targets a
    // package with no task and is not an Enqueue, the same map instance comes back. Otherwise a
    // fresh map is returned with that package's entry replaced, or removed when the chosen branch
    // produces null (RemoveTask, or a late pre-approval abort).
    suspend fun processRequest(
        request: InstallRequest,
        tasks: Map<String, InstallState>,
        scope: CoroutineScope
    ): Map<String, InstallState> {
        // SetDownloadProgress is the only request type kept out of this arrival log; every other
        // request is logged once before any lookup.
        if (request !is InstallRequest.SetDownloadProgress) {
            AppLogger.setTag("NewInstallFlow").info("Received $request")
        }

        // This when is used as an expression with no else, so it must cover every InstallRequest
        // subtype, and adding a subtype stops compilation here until it is mapped. Five
        // session-based requests fall back to a lookup by installer session id when they carry no
        // package name. For a ProcessInstallError with neither a package name nor a session id,
        // requireNotNull throws IllegalArgumentException before the null check below is reached.
        val packageName = when (request) {
            is InstallRequest.ApplyPatch -> request.packageName
            is InstallRequest.CancelDownload -> request.packageName
            is InstallRequest.CancelWait -> request.packageName
            is InstallRequest.CheckDownloadedFiles -> request.packageName
            is InstallRequest.ConfirmInstall -> request.packageName
                ?: getPackageNameUseCase.findPackageName(request.sessionId)
            is InstallRequest.ConfirmPreApproval -> request.packageName
            is InstallRequest.ConstraintsAreMet -> request.packageName
            is InstallRequest.Download -> request.packageName
            is InstallRequest.Enqueue -> request.packageName
            is InstallRequest.Install -> request.packageName
            is InstallRequest.PerformClearing -> request.packageName
            is InstallRequest.ProcessDownloadCompleted -> request.packageName
            is InstallRequest.ProcessDownloadError -> request.packageName
            is InstallRequest.ProcessInstallError -> request.packageName
                ?: getPackageNameUseCase.findPackageName(requireNotNull(request.sessionId).toInt())
            is InstallRequest.ProcessPackageInstallerStart -> request.packageName
            is InstallRequest.ProcessPackageInstallerSuccess -> request.packageName
                ?: getPackageNameUseCase.findPackageName(request.sessionId)
            is InstallRequest.ProcessPreApprovalError -> request.packageName
                ?: getPackageNameUseCase.findPackageName(request.sessionId)
            is InstallRequest.PreApproved -> request.packageName
                ?: getPackageNameUseCase.findPackageName(request.sessionId)
            is InstallRequest.PreApproveRequested -> request.packageName
            is InstallRequest.ProcessSuccess -> request.packageName
            is InstallRequest.ReDownload -> request.packageName
            is InstallRequest.RecognizeUserReaction -> request.packageName
            is InstallRequest.RemoveTask -> request.packageName
            is InstallRequest.ResumeInterruptedDownload -> request.packageName
            is InstallRequest.SaveDownloadedApk -> request.packageName
            is InstallRequest.SendBaselineStatus -> request.packageName
            is InstallRequest.SetDownloadProgress -> request.packageName
        }

        // Null here means neither the request nor the session lookup produced a name; the failure
        // is logged as an error and the request is dropped with the caller's map returned
        // untouched.
        if (packageName == null) {
            AppLogger.setTag("NewInstallFlow").error(
                IllegalStateException(
                    "RUSTORE-20104: Failed to process request $request without packageName"
                )
            )
            return tasks
        }

        // All edits go to this copy, and it gets exactly one put or remove at the end, so the
        // caller's map stays as it was even if a delegated handler throws.
        val updatedTasks = tasks.toMutableMap()
        val existTask = updatedTasks[packageName]
        // Each branch of the inner when yields the package's next state, or null to drop it. In
        // most branches, states the request does not apply to fall through to existTask, so an
        // out-of-order request leaves the task as it is.
        val modifiedTask = if (existTask != null) {
            when (request) {
                is InstallRequest.ApplyPatch -> {
                    // Only DownloadedFilesCheck and PatchApplying can start patching, and both
                    // pass the same arguments. The foreground and download-only flags come from
                    // the request; rapid flow, constraints, session, hash, source version and
                    // metadata are carried over from the task. Any other state ignores ApplyPatch.
                    when (existTask) {
                        is InstallState.DownloadedFilesCheck -> applyPatchUseCase.startApplyPatch(
                            existTask, request.packageName, request.installOnForeground,
                            existTask.rapidFlow, existTask.ignoreInstallConstraints,
                            existTask.sessionId, request.onlyDownload, scope,
                            existTask.patchedApkHash, existTask.sourceAppVersionCode,
                            existTask.installFilesMetadata,
                        )
                        is InstallState.PatchApplying -> applyPatchUseCase.startApplyPatch(
                            existTask, request.packageName, request.installOnForeground,
                            existTask.rapidFlow, existTask.ignoreInstallConstraints,
                            existTask.sessionId, request.onlyDownload, scope,
                            existTask.patchedApkHash, existTask.sourceAppVersionCode,
                            existTask.installFilesMetadata,
                        )
                        else -> existTask
                    }
                }
                is InstallRequest.CancelDownload -> {
                    // Cancellation is handled by the delegated use case for every state, and
                    // whatever it returns becomes the package's next entry.
                    processCancelDownloadUseCase(request, existTask)
                }
                is InstallRequest.CancelWait -> {
                    // Leaving the constraint wait goes straight to installation. A
                    // WaitingForConstraints task becomes PendingInstall at attempt 1, with no
                    // installer type or session and baseline profile not skipped. Its file types
                    // are re-read from the repository for the task's version code, and every other
                    // state ignores the request.
                    when (existTask) {
                        is InstallState.WaitingForConstraints -> {
                            val files = cancelWaitResolver.installFilesRepository.getApkFileTypes(
                                existTask.versionCode,
                                request.packageName
                            )
                            InstallState.PendingInstall(
                                appId = existTask.appId,
                                appName = existTask.appName,
                                versionCode = existTask.versionCode,
                                installerType = null,
                                attempt = 1,
                                fileTypes = files,
                                priority = existTask.priority,
                                analyticsData = existTask.analyticsData,
                                sessionId = null,
                                skipBaselineProfile = false
                            )
                        }
                        else -> existTask
                    }
                }
                is InstallRequest.CheckDownloadedFiles -> {
                    // Checksum validation gets the request, the current task and the caller's
                    // scope, and its returned state is stored as the next entry without further
                    // checks.
                    validateDownloadedFilesChecksumUseCase.reduce(request, existTask, scope)
                }
                is InstallRequest.ConfirmInstall -> {
                    // Only a task already installing through the package installer moves to
                    // WaitConfirmation. The session's current progress is read from the session
                    // manager, and -1.0F is stored when that call returns null. A fresh random
                    // UUID string and the current instant are recorded alongside the request's
                    // action and session id.
                    when (existTask) {
                        is InstallState.InstallingWithPackageInstaller -> {
                            val progress = processConfirmInstallUseCase.sessionManager
                                .getSessionProgress(request.sessionId)
                            InstallState.WaitConfirmation(
                                existTask.appId,
                                existTask.appName,
                                request.action,
                                request.sessionId,
                                progress ?: -1.0F,
                                existTask.versionCode,
                                Clock.System.now(),
                                existTask.fileTypes,
                                existTask.priority,
                                existTask.analyticsData,
                                PainterUtils.randomUuid().toString(),
                            )
                        }
                        else -> existTask
                    }
                }
                is InstallRequest.ConfirmPreApproval -> {
                    // PreApproveRequested becomes WaitUserPreApprove, taking the action and
                    // session id from the request, a fresh UUID string and the current instant.
                    // Label, fingerprints and both constraint flags are kept. That instant later
                    // feeds the instant-abort check in the ProcessPreApprovalError branch.
                    when (existTask) {
                        is InstallState.PreApproveRequested -> {
                            InstallState.WaitUserPreApprove(
                                existTask.appId,
                                existTask.appName,
                                request.action,
                                PainterUtils.randomUuid().toString(),
                                existTask.currentFingerprints,
                                request.sessionId,
                                existTask.appLabel,
                                existTask.priority,
                                existTask.analyticsData,
                                existTask.versionCode,
                                existTask.ignoreInstallConstraints,
                                existTask.bypassNetworkRestriction,
                                Clock.System.now(),
                            )
                        }
                        else -> existTask
                    }
                }
                is InstallRequest.ConstraintsAreMet -> {
                    // The same transition as CancelWait produces, except that file types are read
                    // through installFilesGate's repository; any state other than
                    // WaitingForConstraints is returned unchanged.
                    if (existTask is InstallState.WaitingForConstraints) {
                        val files = installFilesGate.installFilesRepository
                            .getApkFileTypes(existTask.versionCode, request.packageName)
                        InstallState.PendingInstall(
                            appId = existTask.appId,
                            appName = existTask.appName,
                            versionCode = existTask.versionCode,
                            installerType = null,
                            attempt = 1,
                            fileTypes = files,
                            priority = existTask.priority,
                            analyticsData = existTask.analyticsData,
                            sessionId = null,
                            skipBaselineProfile = false
                        )
                    } else existTask
                }
                is InstallRequest.Download -> {
                    // A fresh download in rapid flow is enqueued with a null notification, while a
                    // resumed download always gets the request's notification. Both pass the
                    // caller's scope, and every other state ignores Download.
                    when (existTask) {
                        is InstallState.DownloadStage.PrepareDownload -> enqueueDownloadUseCase.enqueueDownload(
                            existTask,
                            request,
                            if (existTask.rapidFlow) null else request.notification,
                            scope
                        )
                        is InstallState.DownloadStage.ResumeDownload -> enqueueDownloadUseCase.enqueueDownload(
                            existTask, request, request.notification, scope
                        )
                        else -> existTask
                    }
                }
                is InstallRequest.Enqueue -> {
                    // A repeated enqueue drops the foreground/download-only/rapid flags of the running task
                    when (existTask) {
                        is InstallState.DownloadCompleted -> {
                            // Finished files go straight to install: the request's priority
                            // replaces the task's. The request's extra event params are added over
                            // the existing ones, and Map plus keeps the right-hand value on a
                            // duplicate key. For example, existing {a=1} with request {a=2, b=3}
                            // gives {a=2, b=3}.
                            val analyticsData = existTask.analyticsData
                            InstallState.PendingInstall(
                                appId = existTask.appId,
                                appName = existTask.appName,
                                versionCode = existTask.versionCode,
                                installerType = null,
                                attempt = 1,
                                fileTypes = existTask.fileTypes,
                                priority = request.priority,
                                analyticsData = analyticsData.copy(
                                    extraEventParams = analyticsData.extraEventParams + request.extraEventParams
                                ),
                                sessionId = null,
                                skipBaselineProfile = false
                            )
                        }
                        is InstallState.PendingDownload -> existTask.copy(
                            onlyDownload = false,
                            installOnForeground = false,
                            rapidFlow = false,
                        )
                        is InstallState.DownloadStage.PrepareDownload -> existTask.copy(
                            onlyDownload = false,
                            installOnForeground = false,
                            rapidFlow = false,
                        )
                        is InstallState.Downloading -> existTask.copy(
                            onlyDownload = false,
                            installOnForeground = false,
                            rapidFlow = false,
                        )
                        is InstallState.DownloadedFilesCheck -> existTask.copy(rapidFlow = false)
                        is InstallState.DownloadError -> existTask.copy(rapidFlow = false)
                        is InstallState.DownloadStage.ResumeDownload -> existTask.copy(
                            installOnForeground = false,
                            rapidFlow = false,
                        )
                        is InstallState.WaitingForConstraints -> InstallState.PendingInstall(
                            appId = existTask.appId,
                            appName = existTask.appName,
                            versionCode = existTask.versionCode,
                            installerType = null,
                            attempt = 1,
                            fileTypes = existTask.fileTypes,
                            priority = existTask.priority,
                            analyticsData = existTask.analyticsData,
                            sessionId = null,
                            skipBaselineProfile = false
                        )
                        is InstallState.DownloadInterrupted -> {
                            // The interrupted download is not resumed inline; a
                            // ResumeInterruptedDownload request is sent back into the flow and
                            // will be reduced by its own call to processRequest, while this call
                            // only clears the flags.
                            processEnqueueExistTaskUseCase.requestSender.send(
                                InstallRequest.ResumeInterruptedDownload(request.packageName, true)
                            )
                            existTask.copy(
                                onlyDownload = false,
                                installOnForeground = false,
                                rapidFlow = false,
                            )
                        }
                        else -> existTask
                    }
                }
                is InstallRequest.Install -> {
                    // Install applies to any current state without checking it. Version code,
                    // installer type, file types and priority come from the request, while app
                    // identity and analytics data are kept from the task, and the attempt counter
                    // restarts at 1.
                    InstallState.PendingInstall(
                        appId = existTask.appId,
                        appName = existTask.appName,
                        versionCode = request.versionCode,
                        installerType = request.installerType,
                        attempt = 1,
                        fileTypes = request.fileTypes,
                        priority = request.priority,
                        analyticsData = existTask.analyticsData,
                        sessionId = null,
                        skipBaselineProfile = false
                    )
                }
                is InstallRequest.PerformClearing -> {
                    // The clearing block is launched in the caller's scope and not awaited, so the
                    // task is shown as Clearing right away while that block runs independently of
                    // this call.
                    scope.launch(block = ClearTaskDataContinuation(clearTaskDataUseCase, request))
                    // installSuccessful records whether clearing follows a success. rapidFlow is
                    // carried over from the download-side, constraint-wait and clearing states
                    // that hold the flag; every pre-approve, install, success and error state maps
                    // to false. The when has no else, so a new InstallState subtype must be given
                    // a value here.
                    InstallState.Clearing(
                        appId = existTask.appId,
                        appName = existTask.appName,
                        analyticsData = existTask.analyticsData,
                        priority = existTask.priority,
                        versionCode = existTask.versionCode,
                        installSuccessful = request.afterSuccess,
                        rapidFlow = when (existTask) {
                            is InstallState.PendingDownload -> existTask.rapidFlow
                            is InstallState.DownloadStage.PrepareDownload -> existTask.rapidFlow
                            is InstallState.DownloadStage.ResumeDownload -> existTask.rapidFlow
                            is InstallState.Downloading -> existTask.rapidFlow
                            is InstallState.DownloadInterrupted -> existTask.rapidFlow
                            is InstallState.PendingResumeDownload -> existTask.rapidFlow
                            is InstallState.Clearing -> existTask.rapidFlow
                            is InstallState.DownloadCompleted -> existTask.rapidFlow
                            is InstallState.PatchApplying -> existTask.rapidFlow
                            is InstallState.DownloadedFilesCheck -> existTask.rapidFlow
                            is InstallState.WaitingForConstraints -> existTask.rapidFlow
                            is InstallState.DownloadError -> existTask.rapidFlow
                            is InstallState.PreparePreApprove -> false
                            is InstallState.PreApproveRequested -> false
                            is InstallState.WaitUserPreApprove -> false
                            is InstallState.PreApproveShown -> false
                            is InstallState.PendingInstall -> false
                            is InstallState.Installing -> false
                            is InstallState.InstallingWithPackageInstaller -> false
                            is InstallState.WaitCompatibleInstallStarted -> false
                            is InstallState.WaitConfirmation -> false
                            is InstallState.ConfirmationShown -> false
                            is InstallState.Success -> false
                            is InstallState.InstallError -> false
                        }
                    )
                }
                is InstallRequest.PreApproved -> {
                    // An accepted pre-approval starts the download from either of the two waiting
                    // states, keeping session id, label, fingerprints and constraint flags and
                    // setting preApprovalAccepted. Every other state is listed explicitly and left
                    // unchanged, so a new InstallState subtype has to be added to this list.
                    when (existTask) {
                        is InstallState.WaitUserPreApprove -> {
                            InstallState.PendingDownload(
                                appId = existTask.appId,
                                appName = existTask.appName,
                                currentFingerprints = existTask.currentFingerprints,
                                onlyDownload = false,
                                installOnForeground = false,
                                universalApkRequired = false,
                                universalApkReDownloading = false,
                                sessionId = existTask.sessionId,
                                appLabel = existTask.appLabel,
                                rapidFlow = false,
                                priority = existTask.priority,
                                analyticsData = existTask.analyticsData,
                                versionCode = existTask.versionCode,
                                ignoreInstallConstraints = existTask.ignoreInstallConstraints,
                                bypassNetworkRestriction = existTask.bypassNetworkRestriction,
                                preApprovalAccepted = true,
                            )
                        }
                        is InstallState.PreApproveShown -> {
                            InstallState.PendingDownload(
                                appId = existTask.appId,
                                appName = existTask.appName,
                                currentFingerprints = existTask.currentFingerprints,
                                onlyDownload = false,
                                installOnForeground = false,
                                universalApkRequired = false,
                                universalApkReDownloading = false,
                                sessionId = existTask.sessionId,
                                appLabel = existTask.appLabel,
                                rapidFlow = false,
                                priority = existTask.priority,
                                analyticsData = existTask.analyticsData,
                                versionCode = existTask.versionCode,
                                ignoreInstallConstraints = existTask.ignoreInstallConstraints,
                                bypassNetworkRestriction = existTask.bypassNetworkRestriction,
                                preApprovalAccepted = true,
                            )
                        }
                        is InstallState.DownloadStage.PrepareDownload,
                        is InstallState.DownloadStage.ResumeDownload,
                        is InstallState.PreparePreApprove,
                        is InstallState.PreApproveRequested,
                        is InstallState.Downloading,
                        is InstallState.DownloadedFilesCheck,
                        is InstallState.DownloadCompleted,
                        is InstallState.PatchApplying,
                        is InstallState.DownloadInterrupted,
                        is InstallState.DownloadError,
                        is InstallState.PendingDownload,
                        is InstallState.PendingInstall,
                        is InstallState.Installing,
                        is InstallState.InstallingWithPackageInstaller,
                        is InstallState.WaitCompatibleInstallStarted,
                        is InstallState.WaitConfirmation,
                        is InstallState.ConfirmationShown,
                        is InstallState.Clearing,
                        is InstallState.WaitingForConstraints,
                        is InstallState.PendingResumeDownload,
                        is InstallState.Success,
                        is InstallState.InstallError -> existTask
                    }
                }
                is InstallRequest.ProcessDownloadCompleted -> {
                    // Only Downloading, DownloadedFilesCheck and PatchApplying are finalized, each
                    // passing its own session id, rapid flow, constraint flag and install file
                    // metadata. Every other state, including pending and preparing downloads,
                    // ignores the completion.
                    when (existTask) {
                        is InstallState.PendingResumeDownload,
                        is InstallState.DownloadError,
                        is InstallState.PreApproveShown,
                        is InstallState.Clearing,
                        is InstallState.Installing,
                        is InstallState.InstallingWithPackageInstaller,
                        is InstallState.WaitCompatibleInstallStarted,
                        is InstallState.PendingInstall,
                        is InstallState.InstallError,
                        is InstallState.WaitConfirmation,
                        is InstallState.ConfirmationShown,
                        is InstallState.Success,
                        is InstallState.DownloadCompleted,
                        is InstallState.WaitingForConstraints,
                        is InstallState.PreApproveRequested,
                        is InstallState.WaitUserPreApprove,
                        is InstallState.DownloadInterrupted,
                        is InstallState.PreparePreApprove -> existTask
                        is InstallState.PendingDownload -> existTask
                        is InstallState.DownloadStage -> existTask
                        is InstallState.Downloading -> {
                            finalizeDownloadingUseCase.finalizeDownloading(
                                request, existTask, existTask.sessionId, existTask.rapidFlow,
                                existTask.ignoreInstallConstraints, existTask.installFilesMetadata
                            )
                        }
                        is InstallState.DownloadedFilesCheck -> {
                            finalizeDownloadingUseCase.finalizeDownloading(
                                request, existTask, existTask.sessionId, existTask.rapidFlow,
                                existTask.ignoreInstallConstraints, existTask.installFilesMetadata
                            )
                        }
                        is InstallState.PatchApplying -> {
                            finalizeDownloadingUseCase.finalizeDownloading(
                                request,
                                existTask,
                                existTask.sessionId,
                                existTask.rapidFlow,
                                existTask.ignoreInstallConstraints,
                                existTask.installFilesMetadata
                            )
                        }
                    }
                }
                is InstallRequest.ProcessInstallError -> {
                    // Install errors are delegated with the package name resolved above, which
                    // matters when the request carried only a session id and the name came from
                    // the lookup.
                    processInstallErrorUseCase(request, existTask, packageName)
                }

                is InstallRequest.ProcessPackageInstallerStart -> {
                    // When the package installer reports a session start, Installing becomes
                    // InstallingWithPackageInstaller with the request's session id. It keeps the
                    // task's start date, attempt, file types and install id. Any other state,
                    // including one already in InstallingWithPackageInstaller, is returned
                    // unchanged.
                    when (existTask) {
                        is InstallState.Installing -> {
                            InstallState.InstallingWithPackageInstaller(
                                appId = existTask.appId,
                                appName = existTask.appName,
                                sessionId = request.sessionId,
                                versionCode = existTask.versionCode,
                                startDate = existTask.startDate,
                                attempt = existTask.attempt,
                                fileTypes = existTask.fileTypes,
                                priority = existTask.priority,
                                analyticsData = existTask.analyticsData,
                                installId = existTask.installId,
                            )
                        }
                        is InstallState.PendingDownload,
                        is InstallState.PendingResumeDownload,
                        is InstallState.DownloadCompleted,
                        is InstallState.PatchApplying,
                        is InstallState.DownloadedFilesCheck,
                        is InstallState.WaitingForConstraints,
                        is InstallState.DownloadInterrupted,
                        is InstallState.DownloadError,
                        is InstallState.Downloading,
                        is InstallState.PendingInstall,
                        is InstallState.Clearing,
                        is InstallState.WaitConfirmation,
                        is InstallState.ConfirmationShown,
                        is InstallState.Success,
                        is InstallState.DownloadStage,
                        is InstallState.InstallingWithPackageInstaller,
                        is InstallState.WaitCompatibleInstallStarted,
                        is InstallState.PreApproveShown,
                        is InstallState.PreparePreApprove,
                        is InstallState.PreApproveRequested,
                        is InstallState.InstallError,
                        is InstallState.WaitUserPreApprove -> existTask
                    }
                }
                is InstallRequest.ProcessPreApprovalError -> {
                    // Captured before branching so the abort branch can tell whether the task was
                    // in one of the two pre-approve waiting states.
                    val isWaitUserPreApprove = existTask is InstallState.WaitUserPreApprove
                    // Only WaitUserPreApprove and PreApproveShown carry a creation time; for any
                    // other state the date is null and abortedInstantly is false. For example, an
                    // abort 300 ms after createdAt gives 300 < 500 and counts as instant, while
                    // one at exactly 500 ms does not.
                    val preApproveDate = when (existTask) {
                        is InstallState.WaitUserPreApprove -> existTask.createdAt
                        is InstallState.PreApproveShown -> existTask.createdAt
                        else -> null
                    }
                    // An abort that arrives within 500 ms of the pre-approve dialog is treated as a system abort
                    val abortedInstantly = preApproveDate != null &&
                        Clock.System.now().toEpochMilliseconds() - preApproveDate.toEpochMilliseconds() < 500L
                    // An instant abort is mapped like any non-abort error and keeps the task. A
                    // later abort is treated as a cancellation: a SESSION cancel event is sent and
                    // the task is removed.
                    if (request.installErrorType == InstallErrorType.ABORTED && abortedInstantly) {
                        AppLogger.setTag("ProcessPreApproveError")
                            .info("Pre-approve instantly aborted by system (threshold=500ms)")
                        processPreApproveErrorUseCase.mapPreApprovalState(request, packageName, existTask)
                    } else if (request.installErrorType == InstallErrorType.ABORTED) {
                        processPreApproveErrorUseCase.analyticsSender.sendInstallationCancelEvent(
                            packageName,
                            InstallerType.SESSION,
                            existTask.analyticsData
                        )
                        // A late abort arriving in any other state is still removed, but it is
                        // also reported to the error reporter.
                        if (!isWaitUserPreApprove && existTask !is InstallState.PreApproveShown) {
                            ErrorReporter.report(
                                IllegalStateException("Receive abort preapproval in unexpected state")
                            )
                        }
                        // Null makes processRequest remove the package's entry instead of storing
                        // a state.
                        null
                    } else {
                        processPreApproveErrorUseCase.mapPreApprovalState(request, packageName, existTask)
                    }
                }
                is InstallRequest.ProcessSuccess -> {
                    // ProcessSuccess reports with the installer type from the request, whereas
                    // ProcessPackageInstallerSuccess below always reports InstallerType.SESSION.
                    processSuccessUseCase.reportState(request.packageName, request.installerType, existTask)
                }
                is InstallRequest.PreApproveRequested -> {
                    when (existTask) {
                        is InstallState.PreparePreApprove -> {
                            // The request's label becomes text, or an empty string when null,
                            // paired with the device's default locale as a language tag. The
                            // session id comes from the request, and the other fields are copied
                            // from PreparePreApprove.
                            InstallState.PreApproveRequested(
                                existTask.appId, existTask.appName,
                                existTask.currentFingerprints,
                                AppLabel(request.appLabel?.toString().orEmpty(), Locale.getDefault().toLanguageTag()),
                                request.sessionId, existTask.priority,
                                existTask.analyticsData, existTask.versionCode,
                                existTask.ignoreInstallConstraints, existTask.bypassNetworkRestriction
                            )
                        }
                        else -> existTask
                    }
                }
                is InstallRequest.ProcessPackageInstallerSuccess -> {
                    // The package name here may come from the session lookup, since this request
                    // can arrive with only a session id.
                    processSuccessUseCase.reportState(packageName, InstallerType.SESSION, existTask)
                }
                is InstallRequest.RecognizeUserReaction -> {
                    // Taken once for the two branches below that read session progress or abandon
                    // a session.
                    val sessionManager = processUserReactionUseCase.sessionManager
                    when (existTask) {
                        is InstallState.WaitConfirmation -> {
                            // Reactions while a confirmation or a pre-approval is awaited are
                            // delegated to the use case with the caller's scope; the state it
                            // returns is stored.
                            processUserReactionUseCase.applyUserReaction(request, existTask, scope)
                        }
                        is InstallState.ConfirmationShown -> {
                            // The task's session id, not the request's, is the one abandoned if
                            // the reaction is not recognized.
                            val sessionId = existTask.sessionId
                            val progress = sessionManager.getSessionProgress(request.sessionId)
                            // The dialog is kept only when the installer session has progressed
                            // past the stored progress. For example, stored 0.2 and current 0.5
                            // refreshes the shown time and takes the request's session id. A null
                            // value, or one equal to or below 0.2, abandons the session.
                            if (progress != null && !(progress <= existTask.nativeSessionProgress)) {
                                InstallState.ConfirmationShown(
                                    existTask.appId,
                                    existTask.appName,
                                    existTask.versionCode,
                                    Clock.System.now(),
                                    request.sessionId,
                                    existTask.fileTypes,
                                    existTask.priority,
                                    existTask.analyticsData,
                                    existTask.nativeSessionProgress,
                                )
                            } else {
                                AppLogger.setTag("NewInstallFlow").info(
                                    "Abandon session with id = $sessionId after not recognize user reaction"
                                )
                                // The session is abandoned before a ProcessInstallError with
                                // ABORTED is sent, and that request's own call moves the task;
                                // this branch returns the state unchanged.
                                sessionManager.abandonSession(sessionId)
                                processUserReactionUseCase.requestSender.send(
                                    InstallRequest.ProcessInstallError(
                                        request.packageName,
                                        null,
                                        "Not recognized user reaction, install aborted",
                                        InstallErrorType.ABORTED,
                                        InstallerType.SESSION
                                    )
                                )
                                existTask
                            }
                        }
                        is InstallState.WaitUserPreApprove -> {
                            processUserReactionUseCase.applyReactionToTask(request, existTask, scope)
                        }
                        is InstallState.PreApproveShown -> {
                            // A reaction after the pre-approve prompt was shown abandons that
                            // session and restarts the task as a plain PendingDownload with no
                            // session or label, all flow flags off and preApprovalAccepted false.
                            val sessionId = existTask.sessionId
                            AppLogger.setTag("NewInstallFlow").info(
                                "Abandon session with id = $sessionId because receive RecognizeUserReaction after preapprove shown"
                            )
                            sessionManager.abandonSession(sessionId)
                            InstallState.PendingDownload(
                                appId = existTask.appId,
                                appName = existTask.appName,
                                currentFingerprints = existTask.currentFingerprints,
                                onlyDownload = false,
                                installOnForeground = false,
                                universalApkRequired = false,
                                universalApkReDownloading = false,
                                sessionId = null,
                                appLabel = null,
                                rapidFlow = false,
                                priority = existTask.priority,
                                analyticsData = existTask.analyticsData,
                                versionCode = existTask.versionCode,
                                ignoreInstallConstraints = existTask.ignoreInstallConstraints,
                                bypassNetworkRestriction = existTask.bypassNetworkRestriction,
                                preApprovalAccepted = false,
                            )
                        }
                        else -> existTask
                    }
                }
                is InstallRequest.ReDownload -> {
                    // Re-download handling is delegated for every state, and the returned state
                    // becomes the next entry.
                    processReDownloadUseCase.processReDownload(request, existTask)
                }
                is InstallRequest.ResumeInterruptedDownload -> {
                    resumeInterruptedDownload(request, existTask)
                }
                is InstallRequest.SaveDownloadedApk -> {
                    // SaveDownloadedApk moves a task to DownloadCompleted from any state. Metadata
                    // is kept only from download-side states; every other state gets
                    // InstallFilesState.Absent.
                    AppLogger.setTag("NewInstallFlow").info(
                        "ProcessInstallRequestInteractor: modify install task from $existTask to DownloadCompleted by $request"
                    )
                    // The completion time is the moment this request is reduced.
                    val completedDate = Clock.System.now()
                    // File types are re-read from the repository for the task's version code
                    // rather than copied from the previous state.
                    val fileTypes = processSaveDownloadedApkUseCase.installFilesRepository
                        .getApkFileTypes(existTask.versionCode, request.packageName)
                    val installFilesMetadata = when (existTask) {
                        is InstallState.DownloadStage -> existTask.installFilesMetadata
                        is InstallState.Downloading -> existTask.installFilesMetadata
                        is InstallState.DownloadInterrupted -> existTask.installFilesMetadata
                        is InstallState.PendingResumeDownload -> existTask.installFilesMetadata
                        is InstallState.DownloadCompleted -> existTask.installFilesMetadata
                        is InstallState.DownloadedFilesCheck -> existTask.installFilesMetadata
                        is InstallState.PatchApplying -> existTask.installFilesMetadata
                        else -> InstallFilesState.Absent
                    }
                    InstallState.DownloadCompleted(
                        existTask.appId,
                        existTask.appName,
                        existTask.versionCode,
                        completedDate,
                        false,
                        fileTypes,
                        false,
                        existTask.priority,
                        existTask.analyticsData,
                        true,
                        installFilesMetadata,
                    )
                }
                is InstallRequest.SendBaselineStatus -> {
                    // Baseline status only emits one analytics event; the task is returned
                    // unchanged.
                    val eventsSender = sendBaselineStatusUseCase.analyticsSender
                    val analyticsData = existTask.analyticsData
                    // The event name is the prefix chosen by firstInstall followed by ".baseline",
                    // so first installs and updates report under different names.
                    val eventName = InstallingAnalyticsEventsSender
                        .getEventPrefix(analyticsData.firstInstall) + ".baseline"
                    // The builder lambda lets the sender add the request's result to the
                    // parameters built from the package name and analytics data.
                    val eventParams = InstallingAnalyticsEventsSender.buildEventParams(
                        request.packageName,
                        analyticsData
                    ) {
                        eventsSender.putResultParams(it, request.result)
                    }
                    // Generic casts are not checked at runtime because of type erasure, so the
                    // map's value types are not verified when it is handed to reportEvent as
                    // Map<String, String>.
                    @Suppress("UNCHECKED_CAST")
                    eventsSender.analyticsSender.reportEvent(eventName, eventParams as Map<String, String>)
                    existTask
                }
                is InstallRequest.SetDownloadProgress -> {
                    // Byte counts and file segments are written only into Downloading; a progress
                    // update that arrives after the task has left that state is dropped.
                    when (existTask) {
                        is InstallState.Downloading -> existTask.copy(
                            bytesLoaded = request.bytesLoaded,
                            fileSegments = request.fileSegments,
                        )
                        else -> existTask
                    }
                }
                is InstallRequest.ProcessDownloadError -> {
                    // Download error handling is delegated for every state, and its result
                    // replaces the entry.
                    processDownloadErrorUseCase.processDownloadError(request, existTask)
                }
                is InstallRequest.RemoveTask -> {
                    // Task will be removed by packageName
                    null
                }
            }
        } else {
            // With no task for the package, only Enqueue creates one. Every other request returns
            // the caller's original map at once, skipping the diff log and the put below.
            when (request) {
                is InstallRequest.Enqueue -> createTaskFromEnqueue(request, scope)
                else -> return tasks
            }
        }

        // The state change is logged unless both the old and new states are Downloading, which
        // keeps progress updates out of the log.
        if (existTask !is InstallState.Downloading || modifiedTask !is InstallState.Downloading) {
            AppLogger.setTag("NewInstallFlow").info("Exist task: $existTask.\nModifiedTask: $modifiedTask")
        }

        // A null next state removes the package's entry; anything else inserts or replaces it
        // under the resolved package name.
        return if (modifiedTask != null) {
            updatedTasks.apply { put(packageName, modifiedTask) }
        } else {
            updatedTasks.apply { remove(packageName) }
        }
    }

    // Builds the first state of a new task but does not add it to a map. It sends the pending
    // analytics event before returning, so each call emits that event even if the returned state
    // is discarded.
    suspend fun createTaskFromEnqueue(
        enqueue: InstallRequest.Enqueue,
        scope: CoroutineScope,
    ): InstallState {
        // This random id follows the task through its life, because later transitions in
        // processRequest copy analyticsData forward.
        val analyticId = PainterUtils.randomUuid().toString()

        // An empty installed-fingerprint list sets firstInstall, which later selects the event
        // prefix for the baseline event. Extra event params start as the request's own and can be
        // extended by a later Enqueue.
        val analyticsData = AnalyticsData(
            analyticId = analyticId,
            extraEventParams = enqueue.extraEventParams,
            firstInstall = enqueue.installedAppFingerprints.isEmpty()
        )
        // Both userActionRequired and sessionReused are sent as false, matching the state below,
        // which starts with no session.
        analyticsSender.sendPendingEvent(
            packageName = enqueue.packageName,
            userActionRequired = false,
            analyticsData = analyticsData,
            sessionReused = false
        )

        // Every new task starts as PendingDownload with all flow flags off, no session, no label
        // and preApprovalAccepted false. Identity, fingerprints, priority, version code and both
        // constraint flags come from the request.
        return InstallState.PendingDownload(
            appId = enqueue.appId,
            appName = enqueue.appName,
            currentFingerprints = enqueue.installedAppFingerprints,
            onlyDownload = false,
            installOnForeground = false,
            universalApkRequired = false,
            universalApkReDownloading = false,
            sessionId = null,
            appLabel = null,
            rapidFlow = false,
            priority = enqueue.priority,
            analyticsData = analyticsData,
            versionCode = enqueue.versionCode,
            ignoreInstallConstraints = enqueue.ignoreInstallConstraints,
            bypassNetworkRestriction = enqueue.bypassNetworkRestriction,
            preApprovalAccepted = false,
        )
    }
}
