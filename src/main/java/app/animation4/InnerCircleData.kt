/*
 * Holds what the inner circle is drawn from; only color and stroke correction are mutable.
 */
package app.animation4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.BlendMode

data class InnerCircleData(
    val color: MutableState<*>,
    val scale: State<Float>,
    val blendMode: State<BlendMode>,
    val alpha: State<Float>,
    val sweepAngle: State<Float>,
    val strokeCorrection: MutableState<*>
)
