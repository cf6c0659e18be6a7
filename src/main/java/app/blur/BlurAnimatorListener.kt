/*
 * Drives a BlurController from a ValueAnimator: on each frame it stores the animated fraction in
 * the controller, then interpolates between the given listener and the controller's current active
 * one.
 */
package app.blur

import android.animation.ValueAnimator
import com.vk.core.tool.view.vkblur.BlurController

class BlurAnimatorListener(
    private val controller: BlurController,
    private val listener: BlurController.BlurListener
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast requires a Float-valued animator such as ValueAnimator.ofFloat; any other value
        // type throws ClassCastException here.
        val alpha = animator.animatedValue as Float
        controller.animationAlpha = alpha
        val activeListener = controller.activeListener
        controller.interpolate(listener, activeListener, alpha)
    }
}
