/*
 * Bundles a log-file cleaner and an error reporter, and defines a log age limit of 24 hours in
 * milliseconds (86,400,000).
 */
package app.logging

import java.util.concurrent.TimeUnit

import errors.ErrorReporter

import logging.impl.LogFileCleaner

class LogFileSender(
    val encryptedLogFileRepository: LogFileCleaner,
    val nonFatalErrorSender: ErrorReporter,
) {

    companion object {
        internal val LOG_MAX_AGE_MILLIS = TimeUnit.HOURS.toMillis(24)
    }
}
