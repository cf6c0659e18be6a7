/*
 * Computes one frame of the indeterminate spinner from the cycle fraction. In the first half the
 * start trim grows, and in the second half the end trim grows. Each grows from its baseline by up
 * to 0.8 turn minus a stroke-dependent amount, eased by TRIM_INTERPOLATOR. The arc rotation
 * advances a quarter turn per cycle.
 */
package ui.progress

import android.view.animation.Animation
import android.view.animation.Transformation

class SpinnerAnimation(val drawable: IndeterminateDrawable) : Animation() {

  override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
    val trimInterpolator = IndeterminateDrawable.TRIM_INTERPOLATOR

    val arcState = drawable.state
    val previousEndTrimValue = arcState.previousEndTrim
    val previousStartTrimValue = arcState.previousStartTrim
    val previousRotationValue = arcState.previousRotation

    // This grows with the stroke width, so thicker strokes shorten the tick.
    val arcSize = Math.toRadians(arcState.strokeWidth / 125.66370614359172).toFloat()

    // Each half's progress is rescaled to 0..1; for example, t = 0.75 feeds 0.5 to the end-trim
    // curve.
    if (interpolatedTime <= 0.5f) {
      val tickLength = 0.8f - arcSize
      arcState.startTrim = previousStartTrimValue + tickLength * trimInterpolator.getInterpolation(interpolatedTime / 0.5f)
    }

    if (interpolatedTime > 0.5f) {
      val tickLength = 0.8f - arcSize
      arcState.endTrim = previousEndTrimValue + tickLength * trimInterpolator.getInterpolation((interpolatedTime - 0.5f) / 0.5f)
    }

    val rotationProgress = 0.25f * interpolatedTime
    arcState.rotation = previousRotationValue + rotationProgress

    // The rotation steps 216° per cycle and wraps after 5 cycles (1080°). For example, count 2 at
    // t = 0.5 gives 432 + 108 = 540°.
    drawable.rotation = drawable.animationCount / 5f * 1080f + interpolatedTime * 216f
    drawable.invalidateSelf()
  }
}
