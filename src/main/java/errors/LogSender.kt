package errors

/**
 * The tracer's log upload, as the about screen's tracer component hands it on; the log lines go
 * out with the next reported error (the about screen reports one on opening).
 */
class LogSender
