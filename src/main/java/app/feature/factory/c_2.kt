/*
 * Declares the state that a plays against: getters returning a clip spec, a composition, a Float,
 * an Int and a Float, plus two suspending calls, G and l.
 */
package app.feature.factory

import app.ui.slots.i4_2

interface AnimationPlaybackState : i4_2 {
    fun r(): o_2?
    fun q(): f9.d_2?
    fun e(): Float
    fun i(): Int
    fun h(): Float
    suspend fun G(
        composition: f9.d_2?,
        iteration: Int,
        iterations: Int,
        reverseOnRepeat: Boolean,
        speed: Float,
        clipSpec: o_2?,
        startProgress: Float,
        restartOnComposition: n_2
    )

    suspend fun l(
        composition: f9.d_2?,
        startProgress: Float,
        stopProgress: Boolean
    )
}
