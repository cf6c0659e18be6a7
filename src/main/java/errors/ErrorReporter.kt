package errors

import logging.AppLogger

/**
 * Sends errors that were caught and not rethrown (non-fatals) to the planted log trees, the tracer
 * among them, under the tag "NonFatal".
 */
open class ErrorReporter {

    open fun report(throwable: Throwable) {
        AppLogger.setTag(TAG)
        AppLogger.error(throwable, throwable.message)
    }

    fun send(throwable: Throwable) = report(throwable)

    fun sendNonFatal(throwable: Throwable) = report(throwable)

    fun sendSuppressed(throwable: Throwable) = report(throwable)

    fun recordException(throwable: Throwable) = report(throwable)

    fun reportError(throwable: Throwable) = report(throwable)

    private companion object {
        const val TAG = "NonFatal"
    }
}
