/*
 * Implements the controller by launching one install flow coroutine per request. Cancelling and
 * listing go to the work manager. Events are the progress buffer's own shared flow, so both see
 * the same emissions. The companion builds error outcomes for each installer type and logs worker
 * messages under a fixed tag.
 */
package app.installer

import app.installer.model.InstallOutcome
import app.installer.model.InstallJob
import app.installer.model.InstallRequest2
import app.installer.model.InstallResult
import app.installer.model.InstallSessionState
import app.installer.session.SessionInstaller
import app.installer.worker.InstallWorkManager
import errors.ErrorReporter
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.model.InstallerType

@Suppress("DEPRECATION")
internal class InstallerControllerImpl(
    val repository: InstallProgressBuffer,
    val installWorkManager: InstallWorkManager,
    val installStateTracker: SessionInstaller,
    val nonFatalErrorSender: ErrorReporter,
) : InstallerController {

    override val events: MutableSharedFlow<InstallProgressEvent>
        get() = repository.progressEvents

    override suspend fun enqueue(request: InstallRequest2) {
        // enqueue returns right after the launch. The flow runs in the caller's Job, so cancelling
        // the caller cancels it, and the caller's scope does not finish until the flow ends.
        CoroutineScope(coroutineContext).launch {
            InstallFlowCoroutine(
                params = request,
                controller = this@InstallerControllerImpl,
            )
        }
    }

    override suspend fun cancelJob(jobId: String) {
        installWorkManager.cancelJob(jobId)
    }

    override suspend fun getAllJobs(): List<InstallJob> = installWorkManager.getActiveJobs()

    companion object {

        // Picks the outcome type the given installer's flow expects, so session and Samsung errors
        // are reported in their own models.
        fun createInstallError(
            installerType: InstallerType,
            packageName: String,
            message: String,
            errorType: InstallErrorType,
        ): InstallOutcome = when (installerType) {
            InstallerType.SESSION -> InstallSessionState.SessionError(
                -1,
                errorType,
                message,
                packageName,
            )
            InstallerType.SAMSUNG -> InstallResult.InstallError(
                packageName,
                errorType,
                message,
            )
            // error() throws IllegalStateException, so COMPATIBLE requests must never reach this
            // call.
            InstallerType.COMPATIBLE -> error("Not support COMPATIBLE installer")
        }

        fun logWorkerInfo(message: String, packageName: String) {
            // The tag is set on the shared logger before each message, so this line carries the
            // install flow tag.
            AppLogger.instance.setTag("NewInstallFlow")
            AppLogger.instance.info("InstallerWorker info = $message, packageName = $packageName")
        }
    }
}
