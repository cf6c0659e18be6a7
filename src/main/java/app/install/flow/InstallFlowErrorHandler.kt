/*
 * Logs an upstream failure of the install status pipeline under a fixed tag and emits nothing, so
 * the observed flow then completes.
 */
package app.install.flow

import app.logging.AppLogger
import kotlinx.coroutines.flow.FlowCollector

class InstallFlowErrorHandler {

    suspend operator fun invoke(
        collector: FlowCollector<*>,
        error: Throwable
    ) {
        AppLogger.apply {
            setTag("NewInstallFlow")
            error(error, "Failed to observe install status with error = $error")
        }
    }
}
