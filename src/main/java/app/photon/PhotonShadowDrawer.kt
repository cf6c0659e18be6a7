/*
 * Paints a blurred rounded-rectangle shadow and a radial glow for a PhotonLayerStyle held in
 * Compose state, reusing framework Paint objects between calls. drawShadow and drawPhoton each
 * read the current style, return early when its colour is fully transparent, and draw over the
 * whole draw scope with cornerRadius corners. The companion function draws an outline shadow and
 * returns the paint so the caller can reuse it.
 */
package app.photon

import android.graphics.BlurMaskFilter
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import app.drawing.DrawerBase
import app.graphics.drawOutlineShadow
import ui.PhotonLayerStyle
import kotlin.math.max
import androidx.compose.ui.graphics.Paint as GraphicsPaint

/**
 * 繪製 Photon 的模糊陰影與放射漸層。
 */
class PhotonShadowDrawer(style: PhotonLayerStyle) : DrawerBase(0) {
    var cachedLayer: Path? = null
    var gradientPaint: Paint? = null
    var shadowPaint: Paint? = null
    var firstShadowPaint: GraphicsPaint? = null
    var secondShadowPaint: GraphicsPaint? = null
    /**
     * Used by both draws in pixels; 0 gives square corners.
     */
    var cornerRadius: Float = 0f
    /**
     * NaN never equals a radius, so the first drawShadow call always builds the blur filter.
     */
    private var shadowPaintBlurRadius: Float = Float.NaN
    /**
     * Assigning a new style here changes what the next drawShadow and drawPhoton calls paint.
     */
    val styleState: MutableState<PhotonLayerStyle> = mutableStateOf(style)
    @get:JvmName("getCachedSize") @set:JvmName("setCachedSize")
    var cachedSize: Size = Size.Unspecified
    @get:JvmName("getCachedShadowSize") @set:JvmName("setCachedShadowSize")
    var cachedShadowSize: Size = Size.Unspecified

    val style: PhotonLayerStyle
        get() = styleState.value

    fun drawShadow(drawScope: DrawScope) {
        val color = style.shadowColor
        // Converted to pixels using the draw scope's density before it is compared with the cached
        // radius.
        val blurRadius = with(drawScope) { style.shadowBlurRadius.toPx() }
        if (color.alpha <= 0f) {
            return
        }
        var paint = shadowPaint
        // The mask filter is rebuilt only when the blur radius changes. The colour is refreshed on
        // each call.
        if (paint == null) {
            paint = Paint()
            paint.isAntiAlias = true
            shadowPaint = paint
        }
        if (blurRadius != shadowPaintBlurRadius) {
            paint.maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
            shadowPaintBlurRadius = blurRadius
        }
        paint.color = color.toArgb()
        drawScope.drawContext.canvas.nativeCanvas.drawRoundRect(
            0f,
            0f,
            drawScope.size.width,
            drawScope.size.height,
            cornerRadius,
            cornerRadius,
            paint,
        )
    }

    fun drawPhoton(drawScope: DrawScope) {
        val color = style.photonColor
        if (color.alpha <= 0f) {
            return
        }
        // Half the larger side: on a 200 × 100 area the radius is 100, so the glow fades to
        // transparent only at the centres of the left and right edges.
        val radius = max(drawScope.size.width, drawScope.size.height) / 2f
        var paint = gradientPaint
        if (paint == null) {
            paint = Paint()
            paint.isAntiAlias = true
            gradientPaint = paint
        }
        // A new shader is built on each call, running from the style colour at the centre to fully
        // transparent at the radius. CLAMP keeps the corners beyond the radius transparent.
        paint.shader = RadialGradient(
            drawScope.size.width / 2f,
            drawScope.size.height / 2f,
            radius,
            color.toArgb(),
            0,
            Shader.TileMode.CLAMP,
        )
        drawScope.drawContext.canvas.nativeCanvas.drawRoundRect(
            0f,
            0f,
            drawScope.size.width,
            drawScope.size.height,
            cornerRadius,
            cornerRadius,
            paint,
        )
    }

    companion object {
        /**
         * 以模糊畫筆繪製外框陰影；沒有傳入畫筆時會建立一支新的。
         */
        @JvmStatic
        @JvmName("drawOutlineShadowLayer")
        fun drawOutlineShadowLayer(
            drawScope: DrawScope,
            outline: Outline,
            color: Color,
            size: Size,
            offsetY: Float,
            blurRadius: Float,
            paint: GraphicsPaint?,
        ): GraphicsPaint {
            // A supplied paint is used unchanged, so blurRadius takes effect only when a new paint
            // is created. Callers keep the returned paint to reuse its blur filter.
            val shadowPaint = if (paint == null) {
                val newPaint = GraphicsPaint()
                newPaint.asFrameworkPaint().maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
                newPaint
            } else {
                paint
            }
            // The shadow is shifted only vertically, by offsetY.
            drawOutlineShadow(drawScope, outline, shadowPaint, size, color, Offset(0f, offsetY))
            return shadowPaint
        }
    }
}
