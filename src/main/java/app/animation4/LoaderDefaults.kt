/*
 * Constants shared by the loader animations.
 */
package app.animation4

import androidx.compose.animation.core.CubicBezierEasing

internal object LoaderDefaults {
    /**
     * Cubic-bezier easing that starts gently and decelerates at its end.
     */
    val EASING = CubicBezierEasing(0.4f, 0f, 0.2f, 1f)
}
