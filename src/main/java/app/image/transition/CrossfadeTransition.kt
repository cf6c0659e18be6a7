/*
 * Builds a crossfade animation for an image request's result and hands it to a transition target.
 * Factory.create chooses the transition: failed results and memory-cache hits get a
 * NoneTransition, and every other success gets a CrossfadeTransition. apply then wraps the result
 * drawable in a CrossfadeDrawable with no start drawable. It passes that drawable to onSuccess or
 * onError according to the result's type.
 */
package app.image.transition

import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable
import coil.viewtarget.ErrorResult
import coil.viewtarget.ImageResult
import coil.request.SuccessResult

/**
 * A [Transition] that builds a [CrossfadeDrawable] fading in [ImageResult.drawable].
 */
class CrossfadeTransition(
    val target: TransitionTarget,
    val result: ImageResult,
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean,
) : Transition {

    init {
        // Zero or negative durations throw IllegalArgumentException at construction, so the
        // factory default of 100 passes this check.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun apply() {
        val end = result.drawable
        // fadeStart is false only for a SuccessResult whose isPlaceholderCached is true; error
        // results always get true.
        val fadeStart = result !is SuccessResult || !result.isPlaceholderCached
        val drawable = CrossfadeDrawable(
            start = null,
            end = end,
            scale = result.request.scale,
            durationMillis = durationMillis,
            fadeStart = fadeStart,
            preferExactIntrinsicSize = preferExactIntrinsicSize
        )
        when (result) {
            is SuccessResult -> target.onSuccess(drawable)
            is ErrorResult -> target.onError(drawable)
        }
    }

    class Factory @JvmOverloads constructor(
        val durationMillis: Int = 100,
        val preferExactIntrinsicSize: Boolean = false,
    ) : Transition.Factory {

        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            return when {
                result !is SuccessResult -> NoneTransition(target, result)
                // A success served from the memory cache returns a NoneTransition, so the drawable
                // reaches the target directly and is not animated.
                result.dataSource == DataSource.MEMORY_CACHE -> NoneTransition(target, result)
                else -> CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
            }
        }

        /**
         * Two factories are equal when both settings match, and hashCode below combines the same
         * two fields, so it stays consistent with this check.
         */
        override fun equals(other: Any?): Boolean {
            return other is Factory &&
                durationMillis == other.durationMillis &&
                preferExactIntrinsicSize == other.preferExactIntrinsicSize
        }

        override fun hashCode() = 31 * durationMillis.hashCode() + preferExactIntrinsicSize.hashCode()
    }
}
