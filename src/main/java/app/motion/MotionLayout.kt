/*
 * Closed set of layout motion options: None, or a Collapse along one axis with child alignment and
 * optional clipping. Collapse defaults to no delay, 350 ms and EaseInOutSharp.
 */
package app.motion

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Alignment
import app.motion.Easing.EaseInOutSharp

sealed interface MotionLayout {

    data object None : MotionLayout

    data class Collapse(
        val axis: Orientation,
        val childAlignment: Alignment,
        val clip: Boolean = false,
        val delayMillis: Long = 0L,
        val durationMillis: Long = 350L,
        val easing: Easing = EaseInOutSharp,
        val exitSharesContentTiming: Boolean = false
    ) : MotionLayout
}
