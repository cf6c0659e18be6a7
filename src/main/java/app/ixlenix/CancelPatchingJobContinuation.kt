/*
 * Turns a press change into motion state. A press down is ignored when press animation is
 * disabled. Otherwise it clears earlier press and release data, records the uptime and trigger,
 * and starts the OnClick phase from zero. A release is passed to onRelease with the same uptime
 * clock.
 */
package app.ixlenix

import android.os.SystemClock
import ui.ButtonTrigger

internal fun updateIxleNixPress(
    motion: IxleNixMotion,
    pressed: Boolean,
    trigger: ButtonTrigger,
) {
    val now = SystemClock.uptimeMillis()
    if (pressed) {
        if (motion.config.pressAnimationDisabled) return
        motion.reset()
        motion.pressDownTime = now
        motion.trigger = trigger
        motion.heroStartTime = null
        motion.modeChangeTime = null
        motion.startPhase(
            newPhase = MotionPhase.OnClick,
            startTime = now,
            elapsed = 0L,
            fromFrame = null,
        )
    } else {
        motion.onRelease(now)
    }
}
