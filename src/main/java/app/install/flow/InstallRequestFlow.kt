/*
 * Turns install outcomes from the filtered status stream into InstallRequest commands for
 * downstream collectors. InstallRequestFlow is cold: each collect call subscribes to the
 * InstallStatusFilter with a new InstallRequestCollector that wraps the caller's collector. Each
 * upstream value is cast to InstallOutcome, mapped by its concrete type, and forwarded one for
 * one. Order is kept and nothing is buffered.
 */
package app.install.flow

import app.installer.model.InstallOutcome
import app.installer.model.InstallResult
import app.installer.model.InstallResult.InstallError
import app.installer.model.InstallResult.InstallSuccess
import app.installer.model.InstallSessionState
import app.installer.model.InstallSessionState.BaselineProcessed
import app.installer.model.InstallSessionState.Confirm
import app.installer.model.InstallSessionState.ConfirmPreApproval
import app.installer.model.InstallSessionState.PreApprovalError
import app.installer.model.InstallSessionState.PreApproved
import app.installer.model.InstallSessionState.SessionError
import app.installer.model.InstallSessionState.SessionSuccess
import app.installer.model.InstallSessionState.Started
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.lib.installer.model.InstallerType

class InstallRequestFlow(
    private val processedStatusFlow: InstallStatusFilter,
    private val installStatusObserver: InstallStatusObserver
) : Flow<InstallRequest> {

    /**
     * A new wrapping collector is built per collection, so separate collectors share no mapping
     * state.
     */
    override suspend fun collect(collector: FlowCollector<InstallRequest>) {
        processedStatusFlow.collect(
            InstallRequestCollector(collector, installStatusObserver)
        )
    }

    /**
     * Typed as FlowCollector<Any?> so it can be passed to the filter's collect; the real type
     * check happens in emit.
     */
    private class InstallRequestCollector(
        private val collector: FlowCollector<InstallRequest>,
        installStatusObserver: InstallStatusObserver
    ) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // A value that is null or not an InstallOutcome makes this cast throw, ending
            // collection; the catch in InstallStatusObserver then logs it. Both when expressions
            // have no else branch, so they must cover every subtype to compile, and a new outcome
            // type needs a branch here.
            val installRequest = when (val status = value as InstallOutcome) {
                is InstallResult -> {
                    when (status) {
                        is InstallSuccess -> {
                            // Direct InstallResult values are tagged with the SAMSUNG installer
                            // type, while session errors below use SESSION; this success request
                            // carries no session id.
                            InstallRequest.ProcessSuccess(
                                packageName = status.packageName,
                                installerType = InstallerType.SAMSUNG
                            )
                        }

                        is InstallError -> {
                            // InstallResult has no session id, so the error is recorded with
                            // sessionId set to null.
                            InstallRequest.ProcessInstallError(
                                packageName = status.packageName,
                                sessionId = null,
                                errorMessage = status.message,
                                installErrorType = status.errorType,
                                installerType = InstallerType.SAMSUNG
                            )
                        }
                    }
                }

                is InstallSessionState -> {
                    when (status) {
                        is Started -> {
                            // A session start maps to a start request that carries the session id
                            // used by the later states of that session.
                            InstallRequest.ProcessPackageInstallerStart(
                                packageName = status.packageName,
                                sessionId = status.sessionId
                            )
                        }

                        is BaselineProcessed -> {
                            // The baseline result is passed through unchanged, keyed by session id
                            // and package name.
                            InstallRequest.SendBaselineStatus(
                                sessionId = status.sessionId,
                                packageName = status.packageName,
                                result = status.result
                            )
                        }

                        is Confirm -> {
                            // The confirmation action is forwarded unchanged with its session and
                            // package.
                            InstallRequest.ConfirmInstall(
                                packageName = status.packageName,
                                action = status.action,
                                sessionId = status.sessionId
                            )
                        }

                        is SessionSuccess -> {
                            InstallRequest.ProcessPackageInstallerSuccess(
                                packageName = status.packageName,
                                sessionId = status.sessionId
                            )
                        }

                        is SessionError -> {
                            // This produces the same request type as InstallError above. The two
                            // are told apart only by the SESSION installer type and a non-null
                            // sessionId.
                            InstallRequest.ProcessInstallError(
                                packageName = status.packageName,
                                sessionId = status.sessionId,
                                errorMessage = status.message,
                                installErrorType = status.errorType,
                                installerType = InstallerType.SESSION
                            )
                        }

                        is ConfirmPreApproval -> {
                            // Each of the three pre-approval states maps to its own request type.
                            // Only the confirm variant carries an action, and none of them carries
                            // an installer type.
                            InstallRequest.ConfirmPreApproval(
                                sessionId = status.sessionId,
                                packageName = status.packageName,
                                action = status.action
                            )
                        }

                        is PreApproved -> InstallRequest.PreApproved(
                            sessionId = status.sessionId,
                            packageName = status.packageName
                        )

                        is PreApprovalError -> InstallRequest.ProcessPreApprovalError(
                            sessionId = status.sessionId,
                            packageName = status.packageName,
                            errorMessage = status.message,
                            installErrorType = status.errorType
                        )
                    }
                }
            }
            // Exactly one request is emitted per upstream value. The next status is not taken
            // until this call returns, so the downstream save step runs before further mapping.
            collector.emit(installRequest)
        }
    }
}
