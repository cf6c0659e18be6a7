/*
 * Redraws a target on each animation frame. Kind 0 casts it to b_2 and calls invalidateSelf. Any
 * other kind casts it to VkCounter, copies the animated Float into c and invalidates it. A target
 * of the wrong type throws ClassCastException.
 */
package app.shimmer

import android.animation.ValueAnimator
import com.vk.core.view.components.counter.VkCounter
import com.vk.superapp.ui.shimmer.b_2

internal class AnimatorInvalidateListener(
    private val kind: Int,
    private val target: Any,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> (target as b_2).invalidateSelf()
            else -> (target as VkCounter).apply {
                c = animator.animatedValue as Float
                invalidate()
            }
        }
    }
}
