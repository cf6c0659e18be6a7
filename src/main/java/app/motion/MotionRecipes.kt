/*
 * Builds a complete MotionRecipe from a MotionPreset by branching on the preset type for each
 * part. Both presets share alpha 0 to 1 and blur 35 to 0 dp on enter over 350 ms, and reverse them
 * on exit over 200 ms with no delay. Center adds scale 0.8 to 1 and an 80 ms enter delay, while
 * UpDown instead slides vertically by 24 dp from its edge and starts at once. Each call returns
 * new objects. The when expressions are exhaustive over the sealed interface, so a new preset type
 * will not compile until every branch handles it.
 */
package app.motion

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Alignment
import app.motion.Easing.EaseInOutSharp
import app.motion.Easing.EaseInSmooth
import app.motion.Easing.EaseOutSharp

internal object MotionRecipes {

    internal fun recipeFor(preset: MotionPreset): MotionRecipe {
        val hiddenSpacePolicy = when (preset) {
            is MotionPreset.Center -> preset.hiddenSpacePolicy
            is MotionPreset.UpDown -> preset.hiddenSpacePolicy
        }
        // UpDown takes no axis or alignment: its collapse is always vertical and centered. Both
        // presets leave the collapse delay, duration and easing at the Collapse defaults.
        val layout = when (preset) {
            is MotionPreset.Center -> MotionLayout.Collapse(
                axis = preset.axis,
                childAlignment = preset.layoutEdge,
                clip = preset.clipToLayout,
                exitSharesContentTiming = preset.exitLayoutSharesContentTiming
            )

            is MotionPreset.UpDown -> MotionLayout.Collapse(
                axis = Orientation.Vertical,
                childAlignment = Alignment.Center,
                clip = preset.clipToLayout,
                exitSharesContentTiming = preset.exitLayoutSharesContentTiming
            )
        }
        // Only UpDown gets a translation; for Center this is null, so the null-safe copy below
        // also leaves exit translationY null.
        val translationEnter = when (preset) {
            is MotionPreset.Center -> null
            is MotionPreset.UpDown -> DpTrack(
                fromDp = with(preset.edge) {
                    // A negative value starts above the rest position. For example, Edge.Top gives
                    // enter -24 to 0 dp and exit 0 to -24 dp, while Edge.Bottom mirrors this with
                    // +24.
                    when (this) {
                        Edge.Top -> -24f
                        Edge.Bottom -> 24f
                    }
                },
                toDp = 0f,
                delayMillis = 0L,
                durationMillis = 350L,
                easing = EaseInOutSharp
            )
        }
        // The exit slides back out to where the enter started.
        val translationExit = translationEnter?.copy(
            fromDp = 0f,
            toDp = translationEnter.fromDp
        )
        // Shared by the enter scale, alpha and blur tracks. For example, Center's enter alpha runs
        // from 80 ms to 430 ms after enter begins.
        val enterStartDelayMillis = when (preset) {
            is MotionPreset.Center -> 80L
            is MotionPreset.UpDown -> 0L
        }
        return MotionRecipe(
            enter = MotionPhaseSpec(
                scale = when (preset) {
                    is MotionPreset.Center -> FloatTrack(
                        from = 0.8f,
                        to = 1f,
                        delayMillis = enterStartDelayMillis,
                        durationMillis = 350L,
                        easing = EaseOutSharp
                    )

                    is MotionPreset.UpDown -> null
                },
                alpha = FloatTrack(
                    from = 0f,
                    to = 1f,
                    delayMillis = enterStartDelayMillis,
                    durationMillis = 350L,
                    easing = EaseInOutSharp
                ),
                blur = DpTrack(
                    fromDp = 35f,
                    toDp = 0f,
                    delayMillis = enterStartDelayMillis,
                    durationMillis = 350L,
                    easing = EaseInOutSharp
                ),
                translationY = translationEnter
            ),
            exit = MotionPhaseSpec(
                scale = when (preset) {
                    is MotionPreset.Center -> FloatTrack(
                        from = 1f,
                        to = 0.8f,
                        delayMillis = 0L,
                        durationMillis = 200L,
                        easing = EaseInSmooth
                    )

                    is MotionPreset.UpDown -> null
                },
                alpha = FloatTrack(
                    from = 1f,
                    to = 0f,
                    delayMillis = 0L,
                    durationMillis = 200L,
                    easing = EaseInSmooth
                ),
                blur = DpTrack(
                    fromDp = 0f,
                    toDp = 35f,
                    delayMillis = 0L,
                    durationMillis = 200L,
                    easing = EaseOutSharp
                ),
                translationY = translationExit
            ),
            layout = layout,
            hiddenSpacePolicy = hiddenSpacePolicy
        )
    }
}
