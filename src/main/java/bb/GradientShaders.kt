package bb

import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import j2.BoxedColor

/** Gradient shaders. */
object GradientShaders {
    /**
     * A linear gradient from [from] to [to] (offsets packed as two floats: x high, y low) through
     * [colors], at [stops] or evenly spaced when null; clamped at the ends.
     */
    @JvmStatic
    fun a(from: Long, to: Long, colors: List<BoxedColor>, stops: List<Float>?): Shader = LinearGradient(
        Float.fromBits((from shr 32).toInt()),
        Float.fromBits(from.toInt()),
        Float.fromBits((to shr 32).toInt()),
        Float.fromBits(to.toInt()),
        IntArray(colors.size) { Color(colors[it].a.toULong()).toArgb() },
        stops?.toFloatArray(),
        Shader.TileMode.CLAMP,
    )
}
