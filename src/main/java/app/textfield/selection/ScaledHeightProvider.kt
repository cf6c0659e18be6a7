/*
 * Returns the painter's current containerBlurDp times 0.72, so 10 yields 7.2.
 */
package app.textfield.selection

import app.photon.InnerShadowPainter

internal class ScaledHeightProvider(
    private val receiver: InnerShadowPainter
) : () -> Any? {
    override fun invoke(): Any? {
        return receiver.currentState().containerBlurDp * 0.72f
    }
}
