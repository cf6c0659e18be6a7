package progress

/** A determinate progress: [value] is the done fraction, 0..1. */
data class ProgressValue(val value: Float)
