/*
 * Reads the alpha, blur and translationY enter tracks of the top-edge UpDown recipe once, on first
 * use of the object, and throws IllegalArgumentException if any is null. maxTranslation is the
 * larger of the translation track's start and end dp values.
 */
package app.coordinator

import app.motion.Edge
import app.motion.MotionPreset
import app.motion.MotionRecipes
import kotlin.math.max

internal object MotionPresets {

    internal val alphaTrack = MotionRecipes.recipeFor(MotionPreset.UpDown(Edge.Top)).enter.alpha
        ?: throw IllegalArgumentException("Show/Hide Up must define an alpha track")

    internal val blurTrack = MotionRecipes.recipeFor(MotionPreset.UpDown(Edge.Top)).enter.blur
        ?: throw IllegalArgumentException("Show/Hide Up must define a blur track")

    internal val translationTrack = MotionRecipes.recipeFor(MotionPreset.UpDown(Edge.Top)).enter.translationY
        ?: throw IllegalArgumentException("Show/Hide Up must define a translationY track")

    internal val maxTranslation = max(translationTrack.fromDp, translationTrack.toDp)
}
