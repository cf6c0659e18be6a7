/*
 * Gradient stop that pairs a fraction of the glow radius with an alpha.
 */
package app.blur

public data class GlowGradientStop(val radiusFraction: Float, val alpha: Float)
