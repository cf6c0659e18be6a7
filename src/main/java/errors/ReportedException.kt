package errors

/** A non-fatal raised on purpose and handed to the error reporter (e.g. to have the logs uploaded). */
class ReportedException(message: String) : Exception(message)
