/*
 * Computes one frame of a timed button animation from elapsed milliseconds. buttonFrame takes the
 * icon offset from iconFrame, then fills in the stroke, halo and squeeze fields, either through
 * contentFrame or through its own branch, chosen by the style's ordinal. Every timed value comes
 * from normalizedProgress, easedProgress or phaseProgress, which map a time window to a 0..1
 * fraction that solveCubicBezier can shape; lerp then turns the fraction into a field value.
 * Nothing here keeps state, so a frame can be computed for any time in any order, and scaledSize
 * converts design pixel values into per-size values.
 */
package app.ui.ixlenix

import com.vk.core.view.components.button.VkButton

object ButtonAnimations {

    fun buttonFrame(
        style: VkButton.Style,
        size: VkButton.Size,
        timeMs: Long,
    ): IxleNixMotionFrame {
        // Negative times count as time zero, so every ramp below stays at its start value.
        val effectiveTime = timeMs.coerceAtLeast(0L)
        val current = iconFrame(size = size, timeMs = effectiveTime)
        // Dispatch follows the declaration order of VkButton.Style: ordinals 0–2 use contentFrame
        // with filled = true, 3 uses it with filled = false, 4 uses the branch below, and any
        // other ordinal throws NoWhenBranchMatchedException.
        return when (style.ordinal) {
            0, 1, 2,
            -> contentFrame(size, effectiveTime, current, true)

            3 -> contentFrame(size, effectiveTime, current, false)
            4 -> {
                // Peak of the scale pulse: Large reaches 1 before shrinking, while Small and
                // Medium reach only 0.9.
                val outFrom = if (size == VkButton.Size.Large) 1f else 0.9f
                val backgroundProgress = easedProgress(
                    timeMs = effectiveTime,
                    startTimeMs = 165L,
                    durationMs = 265L,
                    x1 = 0.79f,
                    y1 = 0.2f,
                    x2 = 0.46f,
                )
                val cornerRadiusProgress = easedProgress(
                    timeMs = effectiveTime,
                    startTimeMs = 235L,
                    durationMs = 715L,
                    x1 = 0.17f,
                    y1 = 0.0f,
                    x2 = 0.03f,
                )
                // The scale has three stages: 0 until 165 ms, eased from 0.74 to outFrom over
                // 165–215 ms, then eased down to 0 by 480 ms. For example, Large at 190 ms gives
                // fraction 0.5, which this symmetric curve maps to 0.5, so the scale is 0.87.
                val scale = when {
                    effectiveTime < 165L -> 0f
                    effectiveTime < 215L -> lerp(
                        0.74f,
                        outFrom,
                        easedProgress(effectiveTime, 165L, 50L, 0.17f, 0.0f, 0.83f),
                    )
                    else -> lerp(
                        outFrom,
                        0f,
                        easedProgress(effectiveTime, 215L, 265L, 0.33f, 0.0f, 0.67f),
                    )
                }
                // Stroke opacity switches on at 150 ms, 15 ms before width, lava and warp, which
                // all change at 165 ms. squeezeRadiusPx rises from 235 to 385 ms, holds until 665
                // ms (1400 − 200 − 535), falls to 0 by 815 ms, and peaks at 0.6.
                current.copy(
                    strokeWidth = if (effectiveTime < 165L) 0f else 1f,
                    strokeOpacity = if (effectiveTime < 150L) 0f else 1f,
                    strokeWarp = if (effectiveTime < 165L) 1f else 0f,
                    lavaOpacity = if (effectiveTime < 165L) 0f else 1f,
                    lavaEnabled = true,
                    strokeScale = scale,
                    haloScale = lerp(0.75f, 4f / 3f, backgroundProgress),
                    haloRadiusDp = lerp(0.75f, 4f / 3f, backgroundProgress),
                    squeezeMarginPx = scaledSize(
                        size,
                        when (size) {
                            // After scaledSize these become about 2.56, 8.59 and 14.7.
                            VkButton.Size.Small -> 21f
                            VkButton.Size.Medium -> 52f
                            VkButton.Size.Large -> 65f
                        },
                    ),
                    squeezeRadiusPx = phaseProgress(
                        effectiveTime,
                        235L,
                        150L,
                        1400L - 200L - 535L,
                    ) * 0.6f,
                    squeezeRadiusLeftPx = lerp(60f, 0f, cornerRadiusProgress),
                    squeezeRadiusTopPx = lerp(30f, 0f, cornerRadiusProgress),
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Fills the stroke, halo and squeeze fields of current for ordinals 0–3 and keeps its other
     * fields, such as iconYPx. filled chooses earlier start times and smaller squeeze and halo
     * start values.
     */
    fun contentFrame(
        size: VkButton.Size,
        timeMs: Long,
        current: IxleNixMotionFrame,
        filled: Boolean,
    ): IxleNixMotionFrame {
        // Base sizes for the corner squeeze radii below. For example, Large starts the left radius
        // at 75 × 0.45217392 ≈ 33.9 and eases it to 0.
        val defaultEnterYPx = when (size) {
            VkButton.Size.Small -> 15f * 3f
            VkButton.Size.Medium -> 20f * 3f
            VkButton.Size.Large -> 25f * 3f
        }
        val defaultExitYPx = when (size) {
            VkButton.Size.Small -> 10f * 3f
            VkButton.Size.Medium -> 40f
            VkButton.Size.Large -> 10f * 5f
        }
        // Shared fade for the corner radii: it starts at 165 ms (filled) or 190 ms and lasts 600
        // ms.
        val outerBackgroundFadeProgress = easedProgress(
            timeMs = timeMs,
            startTimeMs = if (filled) 165L else 190L,
            durationMs = 600L,
            x1 = 0.17f,
            y1 = 0.0f,
            x2 = 0.03f,
        )
        // Peaks at 0.25 (filled) or 0.52, holds until 615 ms, then returns to 0 over 150 ms. It
        // drives both squeezeRadiusPx and squeezeRadiusRightPx.
        val contentEnterYProgress = (if (filled) 0.25f else 0.52f) * phaseProgress(
            timeMs = timeMs,
            enterStartTimeMs = if (filled) 165L else 190L,
            enterDurationMs = if (filled) 135L else 100L,
            exitStartTimeMs = 615L,
        )
        val contentEnterXProgress = easedProgress(
            timeMs = timeMs,
            startTimeMs = if (filled) 150L else 190L,
            durationMs = if (filled) 400L else 450L,
            x1 = 0.46f,
            y1 = 0.0f,
            x2 = 0.06f,
        )
        // Filled jumps from 0 to 0.25 at 150 ms and then moves linearly: 225 ms gives 0.25 + 0.55
        // × 0.5 = 0.525. The other variant eases from 0.3 in two segments and reaches 1 at 585 ms.
        val borderEnterProgress = when {
            filled && timeMs < 150L -> 0f
            filled && timeMs < 300L -> normalizedProgress(timeMs, 150L, 150L).let {
                lerp(0.25f, 0.8f, it)
            }
            filled -> normalizedProgress(timeMs, 300L, 485L).let {
                lerp(0.8f, 1f, it)
            }
            timeMs < 190L -> 0f
            timeMs < 250L -> lerp(0.3f, 0.58f, easedProgress(timeMs, 190L, 60L, 0.17f, 0.0f, 0.83f))
            else -> lerp(0.58f, 1f, easedProgress(timeMs, 250L, 335L, 0.33f, 0.0f, 0.67f))
        }
        // Used as strokeWidth, so the stroke width grows from 0 to 1 between 250 and 785 ms.
        val borderExitRadiusProgress = easedProgress(
            timeMs = timeMs,
            startTimeMs = 250L,
            durationMs = 785L - 250L,
            x1 = 0.8f,
            y1 = 0.0f,
            x2 = 0.67f,
        )
        // Opacity switches on in one step rather than fading in.
        val opacity = if (timeMs < if (filled) 150L else 264L) 0f else 1f
        // Linear over 235–350 ms: 785 − 550 is the start and 715 − 600 is the duration.
        val strokeProgress = normalizedProgress(timeMs, 785L - 550L, 715L - 600L)
        val squeezeMarginPx = when {
            filled && size == VkButton.Size.Small -> 25f
            filled && size == VkButton.Size.Medium -> 30f
            filled -> 50f
            size == VkButton.Size.Small -> 30f
            size == VkButton.Size.Medium -> 40f
            else -> 50f
        }
        // Start value of the halo scale and radius, which both ease to 4/3 with
        // contentEnterXProgress.
        val borderScale = if (filled) 0.5f else 0.62f

        return current.copy(
            strokeWidth = borderExitRadiusProgress,
            strokeOpacity = opacity,
            strokeProgress = strokeProgress,
            strokeScale = borderEnterProgress,
            haloScale = lerp(borderScale, 4f / 3f, contentEnterXProgress),
            haloRadiusDp = lerp(borderScale, 4f / 3f, contentEnterXProgress),
            squeezeMarginPx = scaledSize(size, squeezeMarginPx),
            squeezeRadiusPx = contentEnterYProgress,
            squeezeRadiusLeftPx = lerp(defaultEnterYPx * 0.45217392f, 0f, outerBackgroundFadeProgress),
            squeezeRadiusTopPx = lerp(defaultEnterYPx * 0.31652173f, 0f, outerBackgroundFadeProgress),
            squeezeRadiusRightPx = contentEnterYProgress,
            squeezeRadiusBottomPx = lerp(defaultExitYPx * 0.45217392f, 0f, outerBackgroundFadeProgress),
            squeezeRadiusTopLeftPx = lerp(defaultExitYPx * 0.31652173f, 0f, outerBackgroundFadeProgress),
        )
    }

    /**
     * Returns a new frame with only iconYPx set. The offset eases from 0 to 10 over the first 165
     * ms, back to 0 over the next 165 ms, and stays 0 afterwards because solveCubicBezier clamps
     * its input. Exactly 165 ms falls in the first branch and gives 10, and all sizes share this
     * timing.
     */
    fun iconFrame(
        size: VkButton.Size,
        timeMs: Long,
    ): IxleNixMotionFrame {
        val value = timeMs.coerceAtLeast(0L)
        val iconEnterDurationMs = 165L
        val iconExitDurationMs = 165L
        return when (size) {
            VkButton.Size.Small,
            VkButton.Size.Medium,
            VkButton.Size.Large,
            -> if (value <= iconEnterDurationMs) {
                val progress = solveCubicBezier(value.toFloat() / iconEnterDurationMs, 0.3f, 0f, 0.7f)
                val offset = lerp(0f, 10f, progress)
                IxleNixMotionFrame(iconYPx = offset)
            } else {
                val progress = solveCubicBezier((value - iconEnterDurationMs).toFloat() / iconExitDurationMs, 0.3f, 0f, 0.7f)
                val offset = lerp(10f, 0f, progress)
                IxleNixMotionFrame(iconYPx = offset)
            }
        }
    }

    /**
     * Multiplies a design measure by the size's base value, divides by 115 and halves it; Large
     * with 65 gives 65 × 52 / 115 / 2 ≈ 14.7.
     */
    fun scaledSize(
        size: VkButton.Size,
        measure: Float,
    ): Float {
        val basePx = when (size) {
            VkButton.Size.Small -> 28f
            VkButton.Size.Medium -> 38f
            VkButton.Size.Large -> 52f
        }
        return measure * basePx / 115f / 2.0f
    }

    /**
     * Linear fraction of the window: 0 before startTimeMs and 1 from the window's end on.
     */
    fun normalizedProgress(
        timeMs: Long,
        startTimeMs: Long,
        durationMs: Long,
    ): Float = ((timeMs - startTimeMs).toFloat() / durationMs).coerceIn(0f, 1f)

    /**
     * Uses the same windowing as normalizedProgress, then shapes it with a curve whose x control
     * values are x1 and x2 and whose y control values are y1 and 1.
     */
    fun easedProgress(
        timeMs: Long,
        startTimeMs: Long,
        durationMs: Long,
        x1: Float,
        y1: Float,
        x2: Float,
    ): Float {
        val value = ((timeMs - startTimeMs).toFloat() / durationMs).coerceIn(0f, 1f)
        return solveCubicBezier(value, x1, y1, x2)
    }

    /**
     * Runs an enter ramp, holds at 1, then returns to 0 over a fixed 150 ms. If exitStartTimeMs
     * falls inside the enter window, the enter ramp runs to its end and the value then jumps onto
     * the exit curve.
     */
    fun phaseProgress(
        timeMs: Long,
        enterStartTimeMs: Long,
        enterDurationMs: Long,
        exitStartTimeMs: Long,
    ): Float {
        if (timeMs < enterStartTimeMs) return 0f
        if (timeMs < enterStartTimeMs + enterDurationMs) {
            return easedProgress(timeMs, enterStartTimeMs, enterDurationMs, 0.33f, 0.0f, 0.67f)
        }
        if (timeMs < exitStartTimeMs) return 1f
        val exitProgress = easedProgress(timeMs, exitStartTimeMs, 150L, 0.06f, 0.0f, 0.83f)
        return lerp(1f, 0f, exitProgress)
    }

    // Easing with control points (p1, p2) and (p3, 1): finds t for the given x by bisection, then returns y(t).
    fun solveCubicBezier(
        value: Float,
        p1: Float,
        p2: Float,
        p3: Float,
    ): Float {
        val t = value.coerceIn(0f, 1f)
        // The endpoints return exactly, without the search.
        if (t == 0f || t == 1f) return t
        var low = 0f
        var high = 1f
        // Eighteen halvings narrow the parameter to within 2^-18 ≈ 4e-6. The search needs x to
        // rise steadily, which holds while p1 and p3 lie in 0..1, as they do at every call here.
        repeat(18) {
            val mid = (low + high) / 2f
            if (cubicBezier(mid, p1, p3) < t) {
                low = mid
            } else {
                high = mid
            }
        }
        val u = (low + high) / 2f
        return cubicBezier(u, p2, 1f)
    }

    /**
     * One coordinate of a cubic Bezier running from 0 to 1, with p and q as its inner control
     * values.
     */
    fun cubicBezier(
        t: Float,
        p: Float,
        q: Float,
    ): Float {
        val oneMinus = 1f - t
        return 3f * oneMinus * oneMinus * t * p + 3f * oneMinus * t * t * q + t * t * t
    }

    /**
     * fraction is clamped, so the result never goes past start or end.
     */
    fun lerp(
        start: Float,
        end: Float,
        fraction: Float,
    ): Float = start + (end - start) * fraction.coerceIn(0f, 1f)
}
