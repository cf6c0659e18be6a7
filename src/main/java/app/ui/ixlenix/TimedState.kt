/*
 * Mutable holder for an index, an optional timestamp and a delay in milliseconds.
 */
package app.ui.ixlenix

class TimedState {
    var index: Int = 0
    var timestamp: Long? = null
    var delayMs: Long = 0L
}
