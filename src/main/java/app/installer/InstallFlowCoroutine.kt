/*
 * Starts one install request as background work, then relays that work's states into the
 * controller's progress events. A session request is dropped if session work is already active for
 * the same files directory; this case is reported as a non-fatal error. Otherwise the request gets
 * a session id, reused or newly created, and is enqueued. A Samsung request is packed into
 * WorkManager input data and enqueued as one-time work whose id is the install id. The coroutine
 * then suspends on the state flow for that install id: failures and cancellations become install
 * errors, and every other state is only logged.
 */
package app.installer

import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import app.installer.model.InstallRequest2
import app.installer.worker.InstallState
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger
import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.samsung.SamsungInstallWorker

/**
 * Корутина, которая обрабатывает установку пакета.
 */
internal suspend fun InstallFlowCoroutine(
    params: InstallRequest2,
    controller: InstallerControllerImpl,
) {
    // The same manager is used both to enqueue the work and to read its state flow at the end.
    val installWorkManager = controller.installWorkManager

    when (params) {
        is InstallRequest2.SessionInstallRequest -> {
            // Active work is looked up by files directory, not by package or install id, so two
            // requests sharing a directory cannot run at once.
            installWorkManager
                .getActiveSessionInstallWorkInfo(params.installFilesDirectoryPath)
                ?.let { activeWorkInfo ->
                    val logMessage =
                        "Session install skipped: activeWorkInfo=$activeWorkInfo, " +
                            "sessionParams=$params"
                    AppLogger.setTag("NewInstallFlow")
                    AppLogger.info(logMessage)
                    controller.nonFatalErrorSender.report(IllegalStateException(logMessage))
                    // Returning here also skips the state collection below, so a skipped request
                    // produces no progress event at all.
                    return
                }

            // A caller-supplied session id wins; only when it is null does the tracker create a
            // new session for the package name.
            val sessionId =
                params.sessionId
                    ?: controller.installStateTracker.createSession(params.packageName)
            // The request is rebuilt only to carry the resolved non-null session id; every other
            // field is copied unchanged.
            installWorkManager.enqueueSessionInstall(
                InstallRequest2.SessionInstallRequest(
                    appName = params.appName,
                    deepLink = params.deepLink,
                    sessionId = sessionId,
                    versionCode = params.versionCode,
                    skipBaselineProfile = params.skipBaselineProfile,
                    installId = params.installId,
                    packageName = params.packageName,
                    installFilesDirectoryPath = params.installFilesDirectoryPath,
                    installerType = params.installerType,
                ),
            )
        }

        is InstallRequest2.SamsungInstallRequest -> {
            // The worker gets these values by key, so renaming any key here changes what it finds
            // in its input data.
            val forroidInstallWorkData =
                Data.Builder()
                    .putString("APP_NAME_KEY", params.appName)
                    .putString("DEEP_LINK_KEY", params.deepLink)
                    .putString("packageName", params.packageName)
                    .putString("installFilesDirectoryPath", params.installFilesDirectoryPath)
                    .putLong("EXPECTED_VERSION_CODE_KEY", params.versionCode)
                    .build()
            // RUN_AS_NON_EXPEDITED_WORK_REQUEST lets the work run as ordinary work when expedited
            // quota is used up. Using the install id as the work id is what lets getWorkStateFlow
            // find it below.
            val samsungInstallWork = OneTimeWorkRequestBuilder<SamsungInstallWorker>()
                .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .setInputData(forroidInstallWorkData)
                .setId(params.installId)
                .build()

            installWorkManager.enqueue(
                params.installFilesDirectoryPath,
                samsungInstallWork,
            )
        }
    }

    // collect suspends this coroutine until the state flow completes, passing each state to the
    // collector in order.
    installWorkManager.getWorkStateFlow(params.installId)
        .collect(InstallStateCollector(controller, params))
}

/**
 * Maps each work state of one request to either a log line or an install error, using the
 * request's package name and installer type.
 */
private class InstallStateCollector(
    private val controller: InstallerControllerImpl,
    private val params: InstallRequest2,
) : FlowCollector<InstallState> {

    override suspend fun emit(value: InstallState) {
        val packageName = params.packageName
        val installerType = params.installerType
        val repository = controller.repository

        when (value) {
            is InstallState.Success -> InstallerControllerImpl.logWorkerInfo(value.info, packageName)
            is InstallState.Enqueued -> InstallerControllerImpl.logWorkerInfo(value.info, packageName)
            is InstallState.Running -> InstallerControllerImpl.logWorkerInfo(value.info, packageName)
            is InstallState.Blocked -> InstallerControllerImpl.logWorkerInfo(value.info, packageName)
            is InstallState.Failed -> {
                // A failure with a null message is reported with an empty message, keeping the
                // worker's own error type.
                val error =
                    InstallerControllerImpl.createInstallError(
                        installerType = installerType,
                        packageName = packageName,
                        message = value.message.orEmpty(),
                        errorType = value.errorType,
                    )
                // tryEmit does not suspend the collector, and its result is not checked.
                repository.progressEvents.tryEmit(error)
            }

            // Cancellation has no error type of its own, so it is reported as UNKNOWN with a fixed
            // message.
            InstallState.Cancelled -> {
                val error =
                    InstallerControllerImpl.createInstallError(
                        installerType = installerType,
                        packageName = packageName,
                        message = "Install worker unexpected cancelled",
                        errorType = InstallErrorType.UNKNOWN,
                    )
                repository.progressEvents.tryEmit(error)
            }

            // Unknown is logged rather than reported, so it never reaches the progress events.
            InstallState.Unknown ->
                InstallerControllerImpl.logWorkerInfo("state is Unknown", packageName)
        }
    }
}
