package installanalytics

import analytics.events.EventSender

/**
 * Reports the reinstall that the install error dialogs offer: the uninstall that comes first and
 * how it ended. Each event carries the package name and the install's transaction id.
 */
class InstallAnalytics(private val eventSender: EventSender) {

    fun trackUninstallStarted(packageName: String, transactionId: String) = send("started", packageName, transactionId)

    fun trackUninstallAborted(packageName: String, transactionId: String) = send("aborted", packageName, transactionId)

    fun trackUninstallFailed(packageName: String, transactionId: String) = send("failed", packageName, transactionId)

    fun trackUninstallSucceeded(packageName: String, transactionId: String) = send("succeeded", packageName, transactionId)

    /** The download error dialog's names for the same four events. */
    fun trackReinstall(packageName: String, transactionId: String) = trackUninstallStarted(packageName, transactionId)

    fun trackAborted(packageName: String, transactionId: String) = trackUninstallAborted(packageName, transactionId)

    fun trackFailure(packageName: String, transactionId: String) = trackUninstallFailed(packageName, transactionId)

    fun trackSuccess(packageName: String, transactionId: String) = trackUninstallSucceeded(packageName, transactionId)

    private fun send(step: String, packageName: String, transactionId: String) {
        eventSender.sendEvent(
            "installError.reinstall.$step",
            mapOf("package_name" to packageName, "transaction_id" to transactionId),
        )
    }
}
