/*
 * Keeps two Animatables in step with an external progress value instead of animating them. Each
 * invoke reads the current progress and snaps both to points between the given start and end
 * values.
 */
package app.compose.effects

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.util.lerp

private class SubtitleColorAnimation(
	private val colorAnimation: Animatable<Color, AnimationVector4D>,
	private val startColor: Color,
	private val endColor: Color,
	private val progressState: State<Float>,
	private val alphaAnimation: Animatable<Float, AnimationVector1D>,
	private val startValue: Shadow,
	private val endValue: Shadow,
) {
	suspend operator fun invoke() {
		val progress = progressState.value
		val color = lerp(startColor, endColor, progress)

		colorAnimation.snapTo(color)
		// The float target comes from the two shadows' blur radii, so progress 0.5 gives their
		// midpoint.
		alphaAnimation.snapTo(lerp(startValue.blurRadius, endValue.blurRadius, progressState.value))
	}
}
