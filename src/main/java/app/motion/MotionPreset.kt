/*
 * Closed set of inputs to MotionRecipes.recipeFor. Center chooses its axis and layout edge, while
 * UpDown chooses only an edge and always gets a vertical collapse. Both default to KeepSpace, no
 * clipping, and an exit layout that does not share content timing.
 */
package app.motion

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Alignment
import app.motion.HiddenSpacePolicy.KeepSpace

sealed interface MotionPreset {

    data class Center(
        val axis: Orientation,
        val layoutEdge: Alignment = Alignment.Center,
        val hiddenSpacePolicy: HiddenSpacePolicy = KeepSpace,
        val clipToLayout: Boolean = false,
        val exitLayoutSharesContentTiming: Boolean = false
    ) : MotionPreset

    data class UpDown(
        val edge: Edge,
        val hiddenSpacePolicy: HiddenSpacePolicy = KeepSpace,
        val clipToLayout: Boolean = false,
        val exitLayoutSharesContentTiming: Boolean = false
    ) : MotionPreset
}
