/*
 * Wraps a flow collector so that only installer outcomes belonging to the update pass through. A
 * session state passes when the checker accepts its package name or, failing that, when its
 * session id is the version being installed. A direct install result passes only on its package
 * name. Any other outcome is dropped and never reaches the downstream collector.
 */
package app.rustore.update3

import kotlinx.coroutines.flow.FlowCollector
import app.installer.model.InstallOutcome
import app.installer.model.InstallResult
import app.installer.model.InstallSessionState
import ru.vk.store.feature.rustore.update.impl.domain.UpdateInstallChecker

internal class InstallStatusFilterCollector<T>(
    private val upstream: FlowCollector<T>,
    private val installStatusUseCase: UpdateInstallChecker
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be an InstallOutcome; any other type makes this cast throw a
        // ClassCastException.
        val status = value as InstallOutcome

        val isCurrentUpdate = when (status) {
            is InstallSessionState -> {
                val isRsPackage = when (status) {
                    is InstallSessionState.Confirm -> installStatusUseCase.isRuStorePackage(status.packageName)
                    is InstallSessionState.SessionError -> installStatusUseCase.isRuStorePackage(status.packageName)
                    is InstallSessionState.Started -> installStatusUseCase.isRuStorePackage(status.packageName)
                    is InstallSessionState.BaselineProcessed -> installStatusUseCase.isRuStorePackage(status.packageName)
                    is InstallSessionState.SessionSuccess -> installStatusUseCase.isRuStorePackage(status.packageName)
                    is InstallSessionState.ConfirmPreApproval -> installStatusUseCase.isRuStorePackage(status.packageName)
                    is InstallSessionState.PreApprovalError -> installStatusUseCase.isRuStorePackage(status.packageName)
                    is InstallSessionState.PreApproved -> installStatusUseCase.isRuStorePackage(status.packageName)
                }

                // The session-id check lets through session events whose package name the checker
                // does not accept.
                if (isRsPackage) true else installStatusUseCase.isInstallingVersion(status.sessionId)
            }
            is InstallResult -> installStatusUseCase.isRuStorePackage(status.packageName)
        }

        if (isCurrentUpdate) {
            upstream.emit(value)
        }
    }
}
