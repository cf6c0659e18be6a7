/*
 * Enter and exit motion, plus layout collapse and hidden-space policy, for one preset.
 */
package app.motion

data class MotionRecipe(
    val enter: MotionPhaseSpec,
    val exit: MotionPhaseSpec,
    val layout: MotionLayout,
    val hiddenSpacePolicy: HiddenSpacePolicy
)
