/*
 * Draws a spinner arc whose length follows the drawable level, optionally mirrored for
 * counter-clockwise direction. A 3-second infinite ValueAnimator from 0 to 1 feeds
 * ArcUpdateListener, which sets the arc rotation, giving one full turn every 3 s. start runs the
 * animator only when started is true, the animator is idle and reduced motion is off. stop cancels
 * it and resets the rotation.
 */
package ui.progress

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.view.animation.LinearInterpolator
import app.device.ReducedMotion
import com.vk.core.view.components.spinner.VkSpinner

/**
 * Displays arc spinner.
 */
class VkSpinnerDrawable(
  val spinner: VkSpinner
) : ArcDrawable(), Animatable {
  var direction = VkSpinner.Direction.Clockwise

  val animator: ValueAnimator

  var started = false

  var insets: RectF? = null

  override fun isRunning(): Boolean {
    return animator.isRunning
  }

  init {
    val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
    animator.setDuration(3000L)
    animator.setInterpolator(LinearInterpolator())
    animator.repeatCount = ValueAnimator.INFINITE
    animator.repeatMode = ValueAnimator.RESTART

    animator.addUpdateListener(ArcUpdateListener(this))
    this.animator = animator
  }

  override fun onLevelChange(level: Int): Boolean {
    val arcState = state
    arcState.startTrim = -0.25f
    // The start is fixed at the top. For example, level 5000 gives an endTrim of 0.25, which is a
    // half circle.
    arcState.endTrim = -0.25f + level / 10000f
    invalidateSelf()
    return true
  }

  override fun draw(canvas: Canvas) {
    val bounds = getBounds()
    val savedCount = canvas.save()

    try {
      if (direction == VkSpinner.Direction.CounterClockwise) {
        // Mirroring x about the center makes the clockwise sweep appear counter-clockwise.
        canvas.scale(-1.0f, 1.0f, bounds.exactCenterX(), 0f)
      }

      state.draw(canvas, bounds, insets)
    } finally {
      canvas.restoreToCount(savedCount)
    }
  }

  override fun start() {
    if (!started) return
    if (animator.isStarted) {
      return
    }
    if (ReducedMotion.isAnimationDisabled(spinner.context)) {
      return
    }

    animator.start()
  }

  override fun stop() {
    if (animator.isStarted) {
      animator.cancel()
    }
    val arcState = state
    arcState.rotation = 0f
    invalidateSelf()
  }
}
