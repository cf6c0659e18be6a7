/*
 * Wraps an upstream flow of install outcomes and drops any outcome whose package the
 * InstallStatusObserver reports as excluded. Each collect call wraps the caller's collector and
 * collects upstream through it, so every value is checked against the observer when it is emitted.
 */
package app.install.flow

import app.installer.model.InstallOutcome
import app.installer.model.InstallResult
import app.installer.model.InstallSessionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InstallStatusFilter(
    private val upstream: Flow<InstallOutcome>,
    private val installStatusObserver: InstallStatusObserver,
) : Flow<InstallOutcome> {

    override suspend fun collect(collector: FlowCollector<InstallOutcome>) {
        // A new StatusFilterCollector is created per collection, so separate collectors share no
        // state.
        upstream.collect(StatusFilterCollector(collector, installStatusObserver))
    }

    // Passes on only statuses whose package is not excluded
    private class StatusFilterCollector(
        private val downstream: FlowCollector<InstallOutcome>,
        private val installStatusObserver: InstallStatusObserver,
    ) : FlowCollector<InstallOutcome> {

        override suspend fun emit(value: InstallOutcome) {
            // Every subtype goes through the same isExcluded check on its packageName. This when
            // is used as a value, so it must cover every InstallOutcome subtype.
            val shouldForward = when (value) {
                is InstallSessionState.Confirm -> installStatusObserver.isExcluded(value.packageName)
                is InstallSessionState.SessionError -> installStatusObserver.isExcluded(value.packageName)
                is InstallSessionState.Started -> installStatusObserver.isExcluded(value.packageName)
                is InstallSessionState.BaselineProcessed -> installStatusObserver.isExcluded(value.packageName)
                is InstallSessionState.SessionSuccess -> installStatusObserver.isExcluded(value.packageName)
                is InstallSessionState.ConfirmPreApproval -> installStatusObserver.isExcluded(value.packageName)
                is InstallSessionState.PreApprovalError -> installStatusObserver.isExcluded(value.packageName)
                is InstallSessionState.PreApproved -> installStatusObserver.isExcluded(value.packageName)
                is InstallResult -> installStatusObserver.isExcluded(value.packageName)
            }
            // shouldForward holds the exclusion result, so a value is passed downstream only when
            // isExcluded returned false.
            if (!shouldForward) {
                downstream.emit(value)
            }
        }
    }
}
