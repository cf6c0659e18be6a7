/*
 * One dp-valued animation from fromDp to toDp, with delay and duration in milliseconds and an
 * easing.
 */
package app.motion

data class DpTrack(
    val fromDp: Float,
    val toDp: Float,
    val delayMillis: Long,
    val durationMillis: Long,
    val easing: Easing
)
