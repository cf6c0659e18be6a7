package app.effect

import android.graphics.Paint
import j2.BoxedColor

internal class ShadowDrawState {
    val state = PaintState().apply {
        shader = emptyList<Nothing>()
        // NaN marks alpha as unset; it compares unequal to every float.
        alpha = Float.NaN
    }
    var paint: Paint? = null

    // Both packed 32-bit halves hold the bits of a float NaN.
    var size: Long = 9205357640488583168L
    var color = BoxedColor.g
}
