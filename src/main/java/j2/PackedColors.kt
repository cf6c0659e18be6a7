package j2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb

/** Colour helpers on packed colours (Color.value as a Long). */
object PackedColors {
    /** Packs a 0xAARRGGBB int. */
    @JvmStatic
    fun b(argb: Int): Long = Color(argb).value.toLong()

    /** Packs a 0xAARRGGBB long. */
    @JvmStatic
    fun c(argb: Long): Long = Color(argb).value.toLong()

    /** The colour [fraction] of the way from [start] to [stop]. */
    @JvmStatic
    fun g(start: Long, stop: Long, fraction: Float): Long =
        lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()

    /** Relative luminance, 0 (black) to 1 (white). */
    @JvmStatic
    fun h(color: Long): Float = Color(color.toULong()).luminance()

    /** The colour as a 0xAARRGGBB int. */
    @JvmStatic
    fun i(color: Long): Int = Color(color.toULong()).toArgb()
}
