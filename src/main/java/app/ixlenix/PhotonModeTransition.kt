package app.ixlenix

import ui.ButtonStyle

/**
 * Decides which motion plays when the button switches to another [ButtonStyle].
 */
class PhotonModeTransition {

    /** Style seen on the last switch. */
    var mode: ButtonStyle? = null

    /** Time (ms) from which a Primary→Secondary switch within 250 ms plays the hero motion. */
    var startTime: Long? = null

    /** Makes the next Primary→Secondary switch play the hero motion regardless of timing. */
    var holdElapsed: Boolean = false

    /** While set, every switch resolves to [MotionPhase.Loading]. */
    var loading: Boolean = false

    /** Remembers a hero switch that happened while loading. */
    var pendingSecondary: Boolean = false

    fun resolvePhase(style: ButtonStyle, nowMs: Long): MotionPhase {
        val previous = mode
        // A repeated style returns early and leaves startTime and holdElapsed untouched for a
        // later switch.
        if (style == previous) return if (loading) MotionPhase.Loading else MotionPhase.Idle

        // The first call has no previous style, so it can never be a hero switch.
        val primaryToSecondary = previous == ButtonStyle.Primary && style == ButtonStyle.Secondary
        mode = style
        val elapsed = startTime?.let { nowMs - it }
        // The window is inclusive: with startTime 1000, nowMs 1250 is a hero switch, 1251 is not,
        // and an earlier nowMs never is.
        val hero = primaryToSecondary && (holdElapsed || (elapsed != null && elapsed in 0L..250L))
        // Any style change uses up the timing state, hero or not.
        startTime = null
        holdElapsed = false

        if (loading) {
            // The pending flag survives only while later switches stay on Secondary.
            pendingSecondary = hero || (pendingSecondary && style == ButtonStyle.Secondary)
            return MotionPhase.Loading
        }
        return if (hero) MotionPhase.Hero else MotionPhase.ModeChange
    }
}
