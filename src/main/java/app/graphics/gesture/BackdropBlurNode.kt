package app.graphics.gesture

import android.os.Build
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.requireGraphicsContext
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

/**
 * Draws, under the element's content, the part of [state]'s backdrop that lies behind the element,
 * blurred by [radius] (or by [outputBlurRadiusDp] when given) and reaching [blurBottomExtension]
 * below the element, then the overlay brush over it ([overlayBottomExtension] below). Without a
 * backdrop, or below API 31 where no blur can be drawn, the fallback overlay is drawn instead.
 */
internal class BackdropBlurNode(
    val state: Border,
    initialRadius: Dp,
    initialEnabled: Boolean,
    initialGradientDirection: BorderStrokeStyle?,
    initialOverlays: BackdropBlurOverlays,
    initialBlurBottomExtension: Dp,
    initialOverlayBottomExtension: Dp,
    initialOutputBlurRadiusDp: (() -> Float)?,
) : Modifier.Node(), DrawModifierNode {
    var radius: Dp = initialRadius
    var enabled: Boolean = initialEnabled
    var gradientDirection: BorderStrokeStyle? = initialGradientDirection
    var overlays: BackdropBlurOverlays = initialOverlays
    var blurBottomExtension: Dp = initialBlurBottomExtension
    var overlayBottomExtension: Dp = initialOverlayBottomExtension
    var outputBlurRadiusDp: (() -> Float)? = initialOutputBlurRadiusDp

    private var blurLayer: GraphicsLayer? = null

    override fun onAttach() {
        blurLayer = requireGraphicsContext().createGraphicsLayer()
    }

    override fun onDetach() {
        blurLayer?.let { requireGraphicsContext().releaseGraphicsLayer(it) }
        blurLayer = null
    }

    override fun ContentDrawScope.draw() {
        val backdrop = state.layer
        val own = blurLayer
        val blurRadiusPx = (outputBlurRadiusDp?.invoke() ?: radius.value) * density
        val blurred = enabled && backdrop != null && own != null && Build.VERSION.SDK_INT >= 31
        if (blurred) {
            val height = size.height + blurBottomExtension.toPx()
            // The backdrop is moved so that its part behind this element lands at the origin.
            val offset = state.positionInRoot - requireLayoutCoordinates().positionInRoot()
            own!!.renderEffect = if (blurRadiusPx > 0f) BlurEffect(blurRadiusPx, blurRadiusPx, TileMode.Decal) else null
            own.record(IntSize(maxOf(size.width.toInt(), 1), maxOf(height.toInt(), 1))) {
                translate(offset.x, offset.y) { drawLayer(backdrop!!) }
            }
            clipRect(bottom = height) { drawLayer(own) }
        }
        val overlay: Brush? = if (blurred) {
            overlays.color ?: overlays.forDrawing?.color?.a() as? Brush
        } else {
            overlays.fallback ?: overlays.forDrawing?.fallback?.a() as? Brush
        }
        if (enabled && overlay != null) {
            drawRect(overlay, size = Size(size.width, size.height + overlayBottomExtension.toPx()))
        }
        drawContent()
    }
}
