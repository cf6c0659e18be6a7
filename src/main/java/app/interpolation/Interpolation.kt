package app.interpolation

import app.animation3.GradientAnimation

/**
 * The gradient [fraction] of the way from [from] to [to], colour by colour with [lerp]. A missing
 * side counts as the other side's gradient in [transparent]; with lists of different sizes, or
 * different stops, the nearer side is taken whole. Positions and direction come from the nearer
 * side.
 */
fun <C, D> interpolate(
    from: GradientAnimation<C, D>?,
    to: GradientAnimation<C, D>?,
    fraction: Float,
    transparent: C,
    lerp: (C, C, Float) -> C,
): GradientAnimation<C, D>? {
    if (from == null && to == null) return null
    val start = from ?: GradientAnimation(to!!.colors.map { transparent }, to.positions, to.direction)
    val end = to ?: GradientAnimation(start.colors.map { transparent }, start.positions, start.direction)
    val nearer = if (fraction < 0.5f) start else end
    if (start.colors.size != end.colors.size || start.positions != end.positions) return nearer
    return GradientAnimation(
        start.colors.zip(end.colors) { a, b -> lerp(a, b, fraction) },
        nearer.positions,
        nearer.direction,
    )
}
