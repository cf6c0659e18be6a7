/*
 * All tracks for one phase; each defaults to null, as MotionRecipes leaves scale null for UpDown.
 */
package app.motion

import app.effect.PhotonConfig

data class MotionPhaseSpec(
    val scale: FloatTrack? = null,
    val alpha: FloatTrack? = null,
    val blur: DpTrack? = null,
    val translationX: DpTrack? = null,
    val translationY: DpTrack? = null,
    val photon: PhotonConfig? = null
)
