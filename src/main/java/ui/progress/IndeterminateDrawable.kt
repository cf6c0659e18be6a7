/*
 * Drives an indeterminate spinner with a view Animation attached to the ProgressBar.
 * SpinnerAnimation sets the trims, the arc rotation and this drawable's canvas rotation on each
 * frame. SpinnerAnimationListener carries the trims forward on each repeat and counts cycles
 * modulo 5. draw rotates the canvas about the bounds' center and then draws the arc inset by its
 * stroke. start resets the state and attaches the animation, and stop detaches it and zeroes the
 * state again.
 */
package ui.progress

import android.graphics.Canvas
import android.graphics.drawable.Animatable
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.device.ReducedMotion

/**
 * A drawable implementing indeterminate progress.
 */
class IndeterminateDrawable(
  val progressBar: ProgressBar
) : ArcDrawable(), Animatable {

  val animation: SpinnerAnimation

  var rotation: Float = 0f

  var animationCount: Float = 0f

  init {
    val animation = SpinnerAnimation(this)
    animation.repeatCount = Animation.INFINITE
    animation.repeatMode = Animation.RESTART
    animation.interpolator = LINEAR_INTERPOLATOR
    animation.setAnimationListener(SpinnerAnimationListener(this))
    this.animation = animation
  }

  /**
   * The save and restore in finally undo the rotation even if drawing throws, so later drawing on
   * the canvas is not rotated.
   */
  override fun draw(canvas: Canvas) {
    val arcState = state
    val bounds = getBounds()
    val saveCount = canvas.save()

    try {
      canvas.rotate(this.rotation, bounds.exactCenterX(), bounds.exactCenterY())
      arcState.draw(canvas, bounds, null)
    } finally {
      canvas.restoreToCount(saveCount)
    }
  }

  override fun isRunning(): Boolean {
    return true
  }

  override fun start() {
    val view = progressBar
    // When reduced motion is on, start returns without resetting state or attaching the animation.
    if (ReducedMotion.isAnimationDisabled(view.context)) {
      return
    }
    val animation = animation
    if (animation != null) {
      animation.reset()
      val arcState = state
      arcState.previousStartTrim = 0f
      arcState.previousEndTrim = 0f
      arcState.previousRotation = 0f
      arcState.startTrim = 0f
      arcState.endTrim = 0f
      arcState.rotation = 0f
      // Each 1332 ms cycle ends in a repeat, which fires
      // SpinnerAnimationListener.onAnimationRepeat.
      animation.duration = 1332L
      view.startAnimation(animation)
    }
  }

  override fun stop() {
    progressBar.clearAnimation()
    val arcState = state
    arcState.previousStartTrim = 0f
    arcState.previousEndTrim = 0f
    arcState.previousRotation = 0f
    arcState.startTrim = 0f
    arcState.endTrim = 0f
    arcState.rotation = 0f
    // Also clears the canvas rotation, which SpinnerAnimation would otherwise leave at its last
    // value.
    this.rotation = 0f
  }

  companion object {
    /**
     * Given an elapsed time with a value between 0 and 1 representing progress during a curve,
     * this function returns the interpolated curve value at that position.
     */
    val TRIM_INTERPOLATOR: FastOutSlowInInterpolator = FastOutSlowInInterpolator()

    /**
     * Being linear, this makes interpolatedTime in SpinnerAnimation equal the elapsed fraction of
     * each cycle.
     */
    val LINEAR_INTERPOLATOR: LinearInterpolator = LinearInterpolator()
  }
}
