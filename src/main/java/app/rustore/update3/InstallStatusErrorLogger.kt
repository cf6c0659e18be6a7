package app.rustore.update3

import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

// Error handler for the install status flow: logs the failure under the update process tag.
class InstallStatusErrorLogger {
    /**
     * This handler only logs; it neither rethrows the error nor emits a fallback value.
     */
    suspend operator fun invoke(collector: FlowCollector<*>, error: Throwable) {
        AppLogger.tag("RuStoreUpdateProcess")
        AppLogger.error(error, "Failed to observe RuStore update install status with error = $error")
    }
}
