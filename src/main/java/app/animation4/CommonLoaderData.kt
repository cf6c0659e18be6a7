/*
 * Bundles what a loader reads: fade, scale, a scale-finished flag, smoothed progress, and mutable
 * stroke width and color.
 */
package app.animation4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

data class CommonLoaderData(
    val alpha: State<Float>,
    val scale: State<Float>,
    val isScaleFinished: State<Boolean>,
    val smoothProgress: State<Float>,
    val strokeWidth: MutableState<*>,
    val color: MutableState<*>
)
