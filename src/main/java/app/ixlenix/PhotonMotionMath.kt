package app.ixlenix

import j2.PackedColors

/**
 * Pure helpers for the photon button motion.
 */
object PhotonMotionMath {

    val color = PackedColors.c(0xFFF7F7F7L)

    /** Interpolates from [from] to [to] by [progress], which is clamped to [0..1]. */
    fun lerp(from: Float, to: Float, progress: Float): Float =
        from + (to - from) * progress.coerceIn(0f, 1f)

    /** Returns [baseScale] unchanged when [fullSize] is set, otherwise scaled down by 0.64. */
    fun applyPressScale(baseScale: Float, fullSize: Boolean): Float {
        // Example: a baseScale of 1.5 stays 1.5 at full size and becomes 0.96 otherwise.
        val pressFactor = 0.64f
        return baseScale * (if (fullSize) 1f else pressFactor)
    }

    val initialIndex: Int =
        0
}
