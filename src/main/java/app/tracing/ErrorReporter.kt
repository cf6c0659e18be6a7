package app.tracing

/**
 * The non-fatal error reporter under the name that static callers use; it hands each error to
 * [errors.ErrorReporter].
 */
object ErrorReporter {

    private val reporter = errors.ErrorReporter()

    @JvmStatic
    fun report(throwable: Throwable) = reporter.report(throwable)
}
