/*
 * Draws content through a reused graphics layer with a blur, or draws it directly below API level
 * S or when the radius is not positive. The blur effect is cached by pixel radius and rebuilt only
 * when that radius changes.
 */
package app.effect

import android.os.Build
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.unit.IntSize

class LayerBlurDrawer(
    val layer: GraphicsLayer,
) {
    var effect: RenderEffect? = null
    /**
     * Starts as NaN, which equals no float, so the first blurred draw always builds the effect.
     */
    var radiusPx: Float = Float.NaN

    fun draw(scope: DrawScope, radius: Float, draw: (DrawScope) -> Unit) {
        // The radius is scaled by density; for example, 8 at density 2.5 gives 20 px.
        val radiusPx = with(scope) { radius * density }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || radiusPx <= 0f) {
            draw(scope)
            return
        }

        if (this.radiusPx != radiusPx) {
            this.radiusPx = radiusPx
            effect = BlurEffect(radiusPx, radiusPx, TileMode.Decal)
        }

        // Width and height are taken from the scope size, clamped to at least 1.
        @Suppress("UNCHECKED_CAST")
        layer.record(
            scope,
            scope.layoutDirection,
            IntSize(maxOf(scope.size.width.toInt(), 1), maxOf(scope.size.height.toInt(), 1)),
            DispatchFunction(0, draw) as DrawScope.() -> Unit,
        )
        layer.alpha = 1f
        layer.renderEffect = effect
        scope.drawLayer(layer)
    }
}
