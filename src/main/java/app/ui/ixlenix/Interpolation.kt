/*
 * Linear interpolation with the progress clamped to the 0..1 range.
 */
package app.ui.ixlenix

object Interpolation {
    fun lerp(from: Float, to: Float, progress: Float): Float =
        from + (to - from) * progress.coerceIn(0f, 1f)
}
