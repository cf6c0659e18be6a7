/*
 * Keeps the inner circle's sweep angle in step with the loader's smoothed progress by collecting
 * its snapshots into a shared float state.
 */
package app.animation4

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun InnerCircleAnimationCoroutine(
    data: CommonLoaderData,
    sweepAngle: MutableFloatState
) {
    snapshotFlow { data.smoothProgress.value }.collect(
        InnerCircleCollector(sweepAngle)
    )
}

internal class InnerCircleCollector(
    private val sweepAngle: MutableFloatState
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        // Progress is a fraction of a full turn, so 0.25 becomes 90 degrees.
        val angle = value * 360f
        sweepAngle.floatValue = angle
    }
}
