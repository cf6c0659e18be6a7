package app.ixlenix

/**
 * IxleNixContentTransitionElement.update sets all three fields together when the guarded
 * version changes.
 */
internal class IxleNixTransitionState {
    var pending: Boolean = false
    var version: Int = 0
    var timestampMillis: Long = 0L
}
