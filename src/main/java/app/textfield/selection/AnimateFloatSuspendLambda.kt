/*
 * Animates an Animatable float to a target value over 300 ms at constant speed, suspending the
 * caller until animateTo returns.
 */
package app.textfield.selection

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

private suspend fun animateFloat(
    animatable: Animatable<Float, AnimationVector1D>,
    targetValue: Float,
) {
    animatable.animateTo(
        targetValue = targetValue,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
    )
}
