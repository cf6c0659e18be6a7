/*
 * Blends two ARGB colors by a fraction t. Each RGB channel goes from sRGB to linear light, is
 * interpolated there, and is converted back with the inverse piecewise curve. Alpha is
 * interpolated directly, without conversion.
 */
package app.navigation

import androidx.annotation.ColorInt
import kotlin.math.pow
import kotlin.math.roundToInt

object ColorInterpolator {

    fun srgbToLinear(c: Float): Float =
        if (c <= 0.04045f) c / 12.92f else ((c + 0.055f) / 1.055f).pow(2.4f)

    fun linearToSrgb(c: Float): Float =
        if (c <= 0.0031308f) c * 12.92f else (c.toDouble().pow((1f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()

    /**
     * A t at or below 0, or two equal colors, returns fromColor unchanged, and a t at or above 1
     * returns toColor, so the math runs only for t strictly between 0 and 1.
     */
    fun blendArgb(t: Float, @ColorInt fromColor: Int, @ColorInt toColor: Int): Int {
        if (fromColor == toColor || t <= 0f) return fromColor
        if (t >= 1f) return toColor

        val af = (fromColor ushr 24 and 0xFF) / 255f
        val fr = srgbToLinear((fromColor shr 16 and 0xFF) / 255f)
        val fg = srgbToLinear((fromColor shr 8 and 0xFF) / 255f)
        val fb = srgbToLinear((fromColor and 0xFF) / 255f)
        val tf = (toColor ushr 24 and 0xFF) / 255f
        val tr = srgbToLinear((toColor shr 16 and 0xFF) / 255f)
        val tg = srgbToLinear((toColor shr 8 and 0xFF) / 255f)
        val tb = srgbToLinear((toColor and 0xFF) / 255f)

        // Linear interpolation in linear color space
        val af2 = (tf - af) * t + af
        val fr2 = (tr - fr) * t + fr
        val fg2 = (tg - fg) * t + fg
        val fb2 = (tb - fb) * t + fb

        // Each channel is scaled to 0..255 and rounded before packing. For example, black to white
        // at t = 0.5 gives linear 0.5, which converts to about 0.735, so the channel is 188 rather
        // than 128.
        return (af2 * 255f).roundToInt() shl 24 or
                ((linearToSrgb(fr2) * 255f).roundToInt() shl 16) or
                ((linearToSrgb(fg2) * 255f).roundToInt() shl 8) or
                (linearToSrgb(fb2) * 255f).roundToInt()
    }
}
