/*
 * Sets an animatable color at once, without animating, to a blend of two colors chosen by a
 * progress state.
 */
package app.compose.effects

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

suspend fun titleColorAnimation(
    animatable: Animatable<Color, AnimationVector4D>,
    fromColor: Color,
    toColor: Color,
    progressState: State<Float>,
) {
    // Progress is read once per call, so a progress of 0.5 gives the midpoint color.
    val progress = progressState.value
    val color = lerp(fromColor, toColor, progress)
    animatable.snapTo(color)
}
