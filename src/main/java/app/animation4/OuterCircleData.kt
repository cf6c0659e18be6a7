/*
 * Holds what the outer arc is drawn from: rotations, start and end angles and a softened sweep,
 * plus mutable color, style and stroke correction.
 */
package app.animation4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

data class OuterCircleData(
    val color: MutableState<*>,
    val currentRotation: State<Int>,
    val baseRotation: State<Float>,
    val endAngle: State<Float>,
    val startAngle: State<Float>,
    val softSweep: State<Float>,
    val circleStyle: MutableState<*>,
    val strokeCorrection: MutableState<*>
)
