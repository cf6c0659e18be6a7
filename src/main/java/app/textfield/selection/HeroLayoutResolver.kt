/*
 * Acts as a parameterless function that resolves the painter's current photon style from its blur
 * values, state, time anchor and dark flag, then may drop outlineBlur once the painter and
 * controller are settled.
 */
package app.textfield.selection

import app.photon.InnerShadowPainter
import app.ixlenix.MotionPhase
import app.photon.lerpPhotonStyle

internal class HeroLayoutResolver(
    private val receiver: InnerShadowPainter
) : () -> Any? {
    override fun invoke(): Any? {
        val painter = this.receiver
        val state = painter.currentState()
        val resolved = lerpPhotonStyle(painter.outlineBlur, painter.shadowBlur, state, painter.timeAnchor, painter.dark)
        if (!painter.animating) {
            val controller = painter.controller
            if (controller.phase != MotionPhase.Hero && controller.phase != MotionPhase.ModeChange && !controller.config.locked && controller.fadeOutStart == null && state.newStateAlpha >= 1.0f) {
                // Cleared only after resolving, so this result still uses the old value; later
                // calls pass null.
                painter.outlineBlur = null
            }
        }
        return resolved
    }
}
