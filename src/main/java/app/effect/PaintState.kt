/*
 * Mutable holder for a shader, a platform Paint and an alpha; its nested value pairs a blur radius
 * with a Compose Paint.
 */
package app.effect

import android.graphics.Paint
import androidx.compose.ui.graphics.Paint as ComposePaint

internal class PaintState {
    var shader: Any? = null
    var paint: Paint? = null
    var alpha: Float = 0f

    data class CachedInnerShadowPaint(
        val blurRadiusPx: Float,
        val paint: ComposePaint,
    )
}
