/*
 * Motion frames are computed as pure functions of elapsed milliseconds. pulseFrame supplies the
 * content blur, and frameFor overlays either transitionFrame's quiet or regular timings or a
 * click-specific timeline that sets layer alphas, scales, opacities and vertical offsets. Eased
 * values come from a cubic bezier whose x is inverted by bisection, with lerp clamping the
 * progress. pressOpacity shapes the rise, hold and fall of the background and sticker opacity, and
 * sizeScale scales sticker sizes by the button size.
 */
package app.ixlenix

import ui.ButtonAppearance
import ui.ButtonSize

/** Linear interpolation from [a] to [b] by [u], with [u] clamped to `[0, 1]`. */
internal fun lerp(a: Float, b: Float, u: Float): Float = a + (b - a) * u.coerceIn(0f, 1f)

/** Bezier-eased progress of [now] through the span of [duration] milliseconds starting at [start]. */
internal fun timedBezierProgress(now: Long, start: Long, duration: Long, x1: Float, y1: Float, x2: Float): Float =
    bezierEaseAt(((now - start).toFloat() / duration), x1, y1, x2)
/** Solves the curve parameter for [u] on the x axis by bisection and returns the eased y value. */
private fun bezierEaseAt(u: Float, x1: Float, y1: Float, x2: Float): Float {
    // Clamping first means out-of-range times return exactly 0 or 1 without any search.
    val t = u.coerceIn(0f, 1f)
    if (t == 0f || t == 1f) return t
    var lo = 0f; var hi = 1f
    // Eighteen halvings narrow the parameter to within 2^-18 of the root of x(t) = u.
    repeat(18) { val m = (lo + hi) / 2f; if (bezierComponent(m, x1, x2) < t) lo = m else hi = m }
    // The y curve uses y1 and a fixed second control point of 1, so the eased value ends flat at
    // 1.
    return bezierComponent((lo + hi) / 2f, y1, 1f)
}
private fun bezierComponent(t: Float, p1: Float, p2: Float): Float {
    val m = 1f - t; val k = 3f * m
    // Evaluates 3(1-t)²t·p1 + 3(1-t)t²·p2 + t³, a cubic bezier with endpoints 0 and 1.
    return t * t * t + (k * t * t * p2 + m * k * t * p1)
}

private fun clampedFraction(now: Long, start: Long, duration: Long): Float =
    ((now - start).toFloat() / duration).coerceIn(0f, 1f)

/**
 * Example for the quiet transition, with press at 165, a 135 ms fade-in and fade-out at 615: 0
 * before 165, easing up to 1 by 300, held until 615, and easing to 0 by 765.
 */
private fun pressOpacity(now: Long, pressStart: Long, fadeInDuration: Long, fadeOutStart: Long): Float = when {
    now < pressStart -> 0f
    now < pressStart + fadeInDuration -> timedBezierProgress(now, pressStart, fadeInDuration, 0.33f, 0f, 0.67f)
    now < fadeOutStart -> 1f
    else -> lerp(1f, 0f, timedBezierProgress(now, fadeOutStart, 150L, 0.06f, 0f, 0.83f))
}

/** The motion frame [elapsed] milliseconds into the animation of [appearance] at [size]. */
internal fun frameFor(appearance: ButtonAppearance, size: ButtonSize, elapsed: Long): IxleNixMotionFrame {
    // Negative elapsed times are treated as 0, so every timeline starts at its initial values.
    val t = if (elapsed < 0L) 0L else elapsed
    var frame: IxleNixMotionFrame = pulseFrame(size, t)
    // The first three appearances share the quiet transition, the fourth the regular one.
    when (appearance.ordinal) {
        0, 1, 2 -> {
            frame = transitionFrame(size, t, frame, true)
        }

        3 -> {
            frame = transitionFrame(size, t, frame, false)
        }

        4 -> {
            val scaleProgress = timedBezierProgress(t, 165L, 265L, 0.79f, 0.2f, 0.46f)
            val holdScale = if (size == ButtonSize.Large) 1f else 0.9f
            // Zero until 165 ms, then from 0.74 up to the hold scale within 50 ms, then down to 0
            // over the next 265 ms.
            val clickScale = if (t < 165L) 0f
                         else if (t < 215L) lerp(0.74f, holdScale, timedBezierProgress(t, 165L, 50L, 0.17f, 0f, 0.83f))
                         else lerp(holdScale, 0f, timedBezierProgress(t, 215L, 265L, 0.33f, 0f, 0.67f))
            val surfaceProgress = timedBezierProgress(t, 235L, 715L, 0.17f, 0f, 0.03f)
            val stickerBase = when (size) {
                ButtonSize.Small -> 21f
                ButtonSize.Medium -> 52f
                ButtonSize.Large -> 65f
            }
            // These alphas switch abruptly: content state at 150 ms, and new state and the
            // current/retained swap at 165 ms.
            frame = frame.copy(
                newStateAlpha = if (t < 165L) 0f else 1f,
                contentStateAlpha = if (t < 150L) 0f else 1f,
                retainedContentAlpha = if (t < 165L) 1f else 0f,
                currentContentAlpha = if (t < 165L) 0f else 1f,
                contentTransitionActive = true,
                clickScale = clickScale,
                voidBackgroundScale = lerp(0.75f, 1.3333334f, scaleProgress),
                voidGlowScale = lerp(0.75f, 1.3333334f, scaleProgress),
                voidStickerScale = sizeScale(size, stickerBase),
                voidBackgroundOpacity = pressOpacity(t, 235L, 150L, 665L) * 0.6f,
                voidBackgroundYOffsetDp = lerp(60f, 0f, surfaceProgress),
                voidGlowYOffsetDp = lerp(30f, 0f, surfaceProgress),
            )
        }

        else -> throw NoWhenBranchMatchedException()
    }
    return frame
}

/**
 * Quiet timings start earlier and use a smaller starting scale and a fainter background opacity
 * (0.25 against 0.52).
 */
private fun transitionFrame(size: ButtonSize, t: Long, base: IxleNixMotionFrame, quiet: Boolean): IxleNixMotionFrame {
    val glowBase = when (size) {
        ButtonSize.Small -> 45f
        ButtonSize.Medium -> 60f
        ButtonSize.Large -> 75f
    }
    val stickerGlowBase = when (size) {
        ButtonSize.Small -> 30f
        ButtonSize.Medium -> 40f
        ButtonSize.Large -> 50f
    }
    val offsetProgress = timedBezierProgress(t, if (quiet) 165L else 190L, 600L, 0.17f, 0f, 0.03f)
    val glass = (if (quiet) 0.25f else 0.52f) * pressOpacity(t, if (quiet) 165L else 190L, if (quiet) 135L else 100L, 615L)
    val voidProgress = timedBezierProgress(t, if (quiet) 150L else 190L, if (quiet) 400L else 450L, 0.46f, 0f, 0.06f)
    val modeSpring = if (quiet) {
        // Quiet mode rises linearly. Example: at t = 225 the fraction is 0.5, so 0.25 + 0.55 * 0.5
        // = 0.525, then it goes from 0.8 to 1 between 300 and 785 ms.
        if (t < 150L) 0f else if (t < 300L) lerp(0.25f, 0.80f, clampedFraction(t, 150L, 150L)) else lerp(0.80f, 1f, clampedFraction(t, 300L, 485L))
    } else if (t < 190L) 0f else if (t < 250L) lerp(0.3f, 0.58f, timedBezierProgress(t, 190L, 60L, 0.17f, 0f, 0.83f)) else lerp(0.58f, 1f, timedBezierProgress(t, 250L, 335L, 0.33f, 0f, 0.67f))
    val stickerBase = if (quiet) {
        if (size == ButtonSize.Small) 25f else if (size == ButtonSize.Medium) 30f else 50f
    } else if (size == ButtonSize.Small) 30f else if (size == ButtonSize.Medium) 40f else 50f
    val animatedReveal = timedBezierProgress(t, 250L, 535L, 0.80f, 0f, 0.67f)
    val scaleStart = if (quiet) 0.5f else 0.62f
    val exitStart = if (quiet) 150L else 264L
    // Offsets start as fixed fractions of the size base and ease to 0. Example: a Medium
    // background starts at 60 * 0.45217392 ≈ 27.1 dp.
    return base.copy(
        newStateAlpha = animatedReveal,
        contentStateAlpha = if (t < exitStart) 0f else 1f,
        contentTransitionProgress = clampedFraction(t, 235L, 115L),
        clickScale = modeSpring,
        voidBackgroundScale = lerp(scaleStart, 1.3333334f, voidProgress),
        voidGlowScale = lerp(scaleStart, 1.3333334f, voidProgress),
        voidStickerScale = sizeScale(size, stickerBase),
        voidBackgroundOpacity = glass,
        voidBackgroundYOffsetDp = lerp(glowBase * 0.45217392f, 0f, offsetProgress),
        voidGlowYOffsetDp = lerp(glowBase * 0.31652173f, 0f, offsetProgress),
        voidStickerOpacity = glass,
        voidStickerYOffsetDp = lerp(0.45217392f * stickerGlowBase, 0f, offsetProgress),
        voidStickerGlowYOffsetDp = lerp(stickerGlowBase * 0.31652173f, 0f, offsetProgress),
    )
}

/**
 * Every size gets the same blur pulse: 0 to 10 dp over 165 ms and back to 0 by 330 ms, after which
 * the clamped easing holds it at 0.
 */
internal fun pulseFrame(size: ButtonSize, t: Long): IxleNixMotionFrame {
    val x = if (t < 0L) 0L else t
    return when (size) {
        ButtonSize.Large,
        ButtonSize.Medium,
        ButtonSize.Small -> if (x <= 165L) IxleNixMotionFrame(
            contentBlurDp = lerp(0f, 10f, bezierEaseAt((x.toFloat() / 165L), 0.3f, 0f, 0.7f)),
        ) else IxleNixMotionFrame(
            contentBlurDp = lerp(10f, 0f, bezierEaseAt(((x - 165L).toFloat() / 165L), 0.3f, 0f, 0.7f)),
        )
    }
}

/**
 * The container blur is 0 before 117 ms, then jumps to 25 dp and eases back to 0 by 432 ms. The
 * width fraction rises from 0 to 1 between 117 and 232 ms.
 */
internal fun fadeInFrame(t: Long): IxleNixMotionFrame =
    IxleNixMotionFrame(
        containerBlurDp = if (t < 117L) 0f else lerp(25f, 0f, bezierEaseAt(((t - 117L).toFloat() / 315L), 0.2f, 0f, 0f)),
        widthFraction = bezierEaseAt(((t - 117L).toFloat() / 115L), 0.2f, 0f, 0f),
    )

private fun sizeScale(size: ButtonSize, t: Float): Float {
    val base = when (size) {
        ButtonSize.Large -> 52f
        ButtonSize.Medium -> 38f
        ButtonSize.Small -> 28f
    }
    // Example: Medium with a base of 52 gives 38 * 52 / 115 / 2 ≈ 8.59.
    return base * t / 115f / 2f
}
