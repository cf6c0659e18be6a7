/*
 * One unitless float animation, such as MotionRecipes' scale or alpha, with millisecond timing and
 * easing.
 */
package app.motion

data class FloatTrack(
    val from: Float,
    val to: Float,
    val delayMillis: Long,
    val durationMillis: Long,
    val easing: Easing
)
