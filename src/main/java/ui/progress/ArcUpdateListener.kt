/*
 * Copies each float frame value of the animator into the arc rotation, then redraws.
 */
package ui.progress

import android.animation.ValueAnimator

class ArcUpdateListener(val drawable: VkSpinnerDrawable) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animator: ValueAnimator) {
    val arcState = drawable.state
    arcState.rotation = animator.animatedValue as Float
    drawable.invalidateSelf()
  }
}
