/*
 * Cubic Bézier curves used as Compose easings, each passing transform to its curve.
 */
package app.motion

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing as ComposeEasing

/**
 * The motion curves that the recipes name.
 */
enum class Easing(private val curve: CubicBezierEasing) : ComposeEasing {
    EaseInOutSharp(CubicBezierEasing(0.4f, 0f, 0.6f, 1f)),
    EaseInSmooth(CubicBezierEasing(0.4f, 0f, 1f, 1f)),
    /**
     * Starts at full speed and slows down, because its first control point sits at the origin.
     */
    EaseOutSharp(CubicBezierEasing(0f, 0f, 0.2f, 1f));

    override fun transform(fraction: Float): Float = curve.transform(fraction)
}
