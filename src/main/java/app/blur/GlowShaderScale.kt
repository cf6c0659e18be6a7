/*
 * Horizontal and vertical scale factors for the glow shader.
 */
package app.blur

public data class GlowShaderScale(val x: Float, val y: Float)
