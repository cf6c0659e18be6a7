/*
 * Repeatedly takes a frame time, computes the matching motion frame and publishes it until the
 * motion is Idle with no fade-out or hero tail pending.
 */
package app.ixlenix

internal suspend fun pumpIxleNixMotionFrames(
    motion: IxleNixMotion,
    frameMillis: FrameSource,
) {
    while (motion.phase != MotionPhase.Idle || motion.fadeOutStart != null || motion.pendingHeroEnd != null) {
        val frameTime = frameMillis()
        val frame = motion.computeFrame(frameTime)
        motion.setCurrentFrame(frame)
    }
}
