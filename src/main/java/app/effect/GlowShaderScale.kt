/*
 * Immutable pair of x and y floats, compared by value.
 */
package app.effect

internal data class GlowShaderScale(
    val x: Float,
    val y: Float,
)
