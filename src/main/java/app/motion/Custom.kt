/*
 * Wraps one MotionRecipe as an immutable value with data-class equality.
 */
package app.motion

data class Custom(
    val recipe: MotionRecipe
)
