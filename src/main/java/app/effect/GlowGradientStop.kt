/*
 * Immutable value pairing a radiusFraction float with an alpha float.
 */
package app.effect

internal data class GlowGradientStop(
    val radiusFraction: Float,
    val alpha: Float,
)
