/*
 * Immutable snapshot of every value a button draws for one tick: alphas, dp blurs and sizes, size
 * fractions and two handoff flags. The defaults are the resting look: fully visible, unblurred,
 * with no ellipse or inner shadows. IxleNixMotion builds variants of it with copy.
 */
package app.ixlenix

internal data class IxleNixMotionFrame(
    val contentAlpha: Float = 1f,
    val contentBlurDp: Float = 0f,
    val newStateAlpha: Float = 1f,
    val contentStateAlpha: Float = 1f,
    val hasOverlayContentHandoff: Boolean = false,
    val gradientStrokeAlpha: Float = 1f,
    val basePhotonAlpha: Float = 1f,
    val baseBackgroundColorProgress: Float = 1f,
    val hasOverlayBaseTransition: Boolean = false,
    val ellipseAlpha: Float = 0f,
    val ellipseWidthFraction: Float = 1f,
    val ellipseHeightFraction: Float = 1f,
    val ellipseBlurDp: Float = 0f,
    val innerShadow1Alpha: Float = 0f,
    val innerShadow1SizeDp: Float = 0f,
    val innerShadow1BlurDp: Float = 0f,
    val innerShadow2Alpha: Float = 0f,
    val innerShadow2SizeDp: Float = 0f,
    val innerShadow2BlurDp: Float = 0f,
    val containerBlurDp: Float = 0f,
    val widthFraction: Float = 1f,
)
