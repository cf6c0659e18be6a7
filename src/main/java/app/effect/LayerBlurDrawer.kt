package app.effect

import android.os.Build
import j2.t0_2
import l2.c_2
import m2.b_2
import m2.d_2

internal class LayerBlurDrawer(
    val layer: b_2,
) {
    var effect: t0_2? = null
    var radiusPx: Float = Float.NaN

    fun draw(scope: c_2, radius: Float, draw: (c_2) -> Unit) {
        val radiusPx = with(scope) { radius * density }
        // Below API 31, or with no positive radius, content is drawn without the layer.
        if (Build.VERSION.SDK_INT < 31 || radiusPx <= 0f) {
            draw(scope)
            return
        }

        // Starting radiusPx as NaN forces the first build; afterwards the effect is rebuilt only
        // when the pixel radius changes.
        if (this.radiusPx != radiusPx) {
            this.radiusPx = radiusPx
            effect = t0_2(radiusPx, radiusPx, 3)
        }

        // Width and height are taken from the float bits of the scope size, clamped to at least 1
        // and packed as two 32-bit ints.
        layer.f(
            scope,
            scope.layoutDirection,
            (maxOf(Float.fromBits((scope.d() shr 32).toInt()).toInt(), 1).toLong() shl 32) or
                (maxOf(Float.fromBits((scope.d() and 4294967295L).toInt()).toInt(), 1).toLong() and 4294967295L),
            DispatchFunction(0, draw),
        )
        layer.g(1f)
        layer.h(effect)
        d_2.a(scope, layer)
    }
}
