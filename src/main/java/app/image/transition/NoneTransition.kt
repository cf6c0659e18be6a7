/*
 * Passes a result's drawable straight to the target with no animation: onSuccess for success
 * results and onError for error results. The factory holds no state, so all instances are equal
 * and share their class's hash.
 */
package app.image.transition

import coil.viewtarget.ErrorResult
import coil.viewtarget.ImageResult
import coil.request.SuccessResult

/**
 * A [Transition] that performs no animation.
 */
class NoneTransition(
    val target: TransitionTarget,
    val result: ImageResult,
) : Transition {

    override fun apply() {
        when (result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }


    class Factory : Transition.Factory {
        override fun create(target: TransitionTarget, result: ImageResult) = NoneTransition(target, result)

        override fun equals(other: Any?) = other is Factory
        override fun hashCode() = javaClass.hashCode()
    }
}
