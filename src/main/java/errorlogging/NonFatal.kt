package errorlogging

import app.tracing.ErrorReporter

/** Reports an error that was caught and not rethrown (a non-fatal). */
fun logNonFatal(throwable: Throwable) = ErrorReporter.report(throwable)
