/*
 * Carries the arc state across cycles of SpinnerAnimation. Each repeat saves the current trims and
 * rotation as the next baseline and advances a cycle counter that cycles 0 to 4.
 */
package ui.progress

import android.view.animation.Animation

class SpinnerAnimationListener(val drawable: IndeterminateDrawable) : Animation.AnimationListener {

  override fun onAnimationStart(animation: Animation) {
    drawable.animationCount = 0f
  }

  override fun onAnimationEnd(animation: Animation) {}

  override fun onAnimationRepeat(animation: Animation) {
    val arcState = drawable.state

    arcState.previousStartTrim = arcState.startTrim
    arcState.previousEndTrim = arcState.endTrim
    arcState.previousRotation = arcState.rotation
    arcState.startTrim = arcState.endTrim
    // Wrapping at 5 matches the 1080° cycle in SpinnerAnimation, so the canvas rotation returns to
    // a multiple of 360°.
    drawable.animationCount = (drawable.animationCount + 1) % 5f
  }
}
