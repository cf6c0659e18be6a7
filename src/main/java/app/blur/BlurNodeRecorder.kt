/*
 * Records a downscaled copy of a content view's render node into its own RenderNode and puts a
 * blur effect on it. getBlurredNode re-records only after invalidate, after a size change or when
 * the display list is gone. Otherwise it returns the cached node, so blurring costs nothing on
 * frames where nothing changed.
 */
package app.blur

import android.graphics.RecordingCanvas
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.Shader
import com.vk.core.tool.view.vkblur.VkBlurContentView

internal class BlurNodeRecorder(
    private val contentView: VkBlurContentView,
    private val blurRadius: Float,
    private val downsampleFactor: Float
) {
    private val renderNode = SharedBlurNodeFactory.create()
    private var cachedWidth = 0
    private var cachedHeight = 0
    private var dirty = true

    fun invalidate() {
        renderNode.setRenderEffect(null)
        renderNode.discardDisplayList()
        cachedWidth = 0
        cachedHeight = 0
        dirty = true
    }

    fun getBlurredNode(): RenderNode {
        val currentWidth = contentView.width
        val currentHeight = contentView.height
        // A view that is not laid out yet gets the node back as is, and nothing is recorded.
        if (currentWidth <= 0 || currentHeight <= 0) return renderNode

        if (dirty || currentWidth != cachedWidth || currentHeight != cachedHeight || !renderNode.hasDisplayList()) {
            cachedWidth = currentWidth
            cachedHeight = currentHeight
            dirty = false

            // Example: 1080x2340 with factor 4 gives 270x585; coerceAtLeast keeps tiny views at
            // one pixel.
            val scaledWidth = (currentWidth / downsampleFactor).toInt().coerceAtLeast(1)
            val scaledHeight = (currentHeight / downsampleFactor).toInt().coerceAtLeast(1)

            renderNode.setPosition(0, 0, scaledWidth, scaledHeight)
            val canvas: RecordingCanvas = renderNode.beginRecording()
            try {
                canvas.drawColor(contentView.backgroundColor)
                canvas.scale(
                    scaledWidth / currentWidth.toFloat(),
                    scaledHeight / currentHeight.toFloat()
                )
                canvas.drawRenderNode(contentView.renderNode)
            } finally {
                renderNode.endRecording()
            }

            val scaleFactor = currentWidth / scaledWidth.toFloat()
            // The radius shrinks by the same ratio so the result looks the same when scaled back
            // up: 20 at factor 4 becomes 5, never below 1.
            val radius = (blurRadius / scaleFactor).coerceAtLeast(1f)
            renderNode.setRenderEffect(
                RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.MIRROR)
            )
        }

        return renderNode
    }
}
