package app.schedule

import app.values.Value

/**
 * Applies an operation to a [Value] and returns its result.
 */
fun interface ScheduleApplier {
    /**
     * The result may be null.
     */
    fun applyTo(data: Value): Any?
}
