/*
 * Animates a loader's progress bar from a stream of progress values. Each change in the observed
 * progress is collected, and the shared Animatable is tweened toward it over 600 ms. The
 * completion callback runs once the animation settles at full progress.
 */
package app.animation4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.ui.loader.LoaderProgress
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CommonLoaderAnimationCoroutine(
    progressState: State<LoaderProgress>,
    isFinished: Boolean,
    progressAnimatable: Animatable<Float, AnimationVector1D>,
    onComplete: () -> Unit
) {
    snapshotFlow { progressState.value.progress }.collect(
        CommonLoaderEmitter(
            isFinished = isFinished,
            progressAnimatable = progressAnimatable,
            onComplete = onComplete
        )
    )
}

internal class CommonLoaderEmitter(
    private val isFinished: Boolean,
    private val progressAnimatable: Animatable<Float, AnimationVector1D>,
    private val onComplete: () -> Unit
) : FlowCollector<Float?> {

    override suspend fun emit(value: Float?) {
        // Once finished, the target is forced to 1 whatever progress reports, and a null progress
        // counts as 0.
        val target = if (isFinished) 1f else (value ?: 0f)

        // An unchanged target is skipped, so emitting 0.5 twice tweens only once.
        if (target == progressAnimatable.targetValue) return

        progressAnimatable.animateTo(
            targetValue = target,
            animationSpec = tween(durationMillis = 600)
        )

        // animateTo suspends until the tween ends, so this sees the settled value.
        if (progressAnimatable.value == 1f) {
            onComplete()
        }
    }
}
