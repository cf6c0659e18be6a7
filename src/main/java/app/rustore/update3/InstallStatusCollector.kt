/*
 * Turns each installer outcome for the update into an update action and hands it to the request
 * repository of the update checker. Direct install results map to success or an install error, and
 * session states map to the matching package-installer actions. The three pre-approval states are
 * reported as package-installer errors of unknown type. Every status is logged before it is
 * mapped.
 */
package app.rustore.update3

import app.installer.model.InstallOutcome
import app.installer.model.InstallResult
import app.installer.model.InstallSessionState
import logging.AppLogger
import ru.vk.store.feature.rustore.update.impl.domain.UpdateInstallChecker
import ru.vk.store.feature.rustore.update.impl.domain.UpdateAction
import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.model.InstallerType

internal class InstallStatusCollector(
    private val useCase: UpdateInstallChecker
) {

    suspend operator fun invoke(status: InstallOutcome) {
        val logger = AppLogger.instance
        logger.setTag("RuStoreUpdateProcess")
        logger.log("Collect new RuStoreUpdate status $status")

        // This when is an expression with no else branch, so it must cover every outcome subtype,
        // and a new subtype needs its own branch here.
        val actionResult = when (status) {
            is InstallResult.InstallSuccess ->
                UpdateAction.ProcessSuccess
            is InstallResult.InstallError -> {
                // Direct install errors are always tagged with the SAMSUNG installer type; session
                // errors below carry no installer type.
                UpdateAction.ProcessInstallError(
                    InstallerType.SAMSUNG,
                    status.errorType,
                    status.message
                )
            }
            is InstallSessionState.Started -> {
                UpdateAction.ProcessPackageInstallerStart(status.sessionId)
            }
            is InstallSessionState.BaselineProcessed -> {
                UpdateAction.SendBaselineStatus(status.result)
            }
            is InstallSessionState.Confirm -> {
                UpdateAction.ConfirmInstall(status.sessionId, status.action)
            }
            is InstallSessionState.SessionSuccess -> {
                UpdateAction.ProcessPackageInstallerSuccess(status.sessionId)
            }
            is InstallSessionState.SessionError -> {
                UpdateAction.ProcessPackageInstallerError(
                    status.sessionId,
                    status.errorType,
                    status.message
                )
            }
            is InstallSessionState.ConfirmPreApproval -> {
                // Pre-approval states are not expected in this flow, so each becomes an UNKNOWN
                // error for its session, with a message that names the state.
                UpdateAction.ProcessPackageInstallerError(
                    status.sessionId,
                    InstallErrorType.UNKNOWN,
                    "Received an unexpected ConfirmPreApproval"
                )
            }
            is InstallSessionState.PreApproved -> {
                UpdateAction.ProcessPackageInstallerError(
                    status.sessionId,
                    InstallErrorType.UNKNOWN,
                    "Received an unexpected PreApproved"
                )
            }
            is InstallSessionState.PreApprovalError -> {
                UpdateAction.ProcessPackageInstallerError(
                    status.sessionId,
                    InstallErrorType.UNKNOWN,
                    "Received an unexpected PreApprovalError"
                )
            }
        }

        useCase.updateRequestRepository.install(actionResult)
    }
}
