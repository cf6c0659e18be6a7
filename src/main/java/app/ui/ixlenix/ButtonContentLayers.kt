/*
 * Keeps two recorded drawing layers for button content, retained and target. Each layer is
 * recorded through a begin/end pair sized to the view, and draw then composites both with their
 * own alpha and blur. The retained layer is drawn first, and only when it holds a recording, so
 * target content always lands on top. clear empties only the retained layer.
 */
package app.ui.ixlenix

import android.graphics.Canvas
import android.graphics.RenderNode

class ButtonContentLayers {

    val retainedContent = RenderNode("VkButtonRetainedContent")
    val targetContent = RenderNode("VkButtonTargetContent")

    init {
        // Bounds clipping is off, so blurred or overflowing content can extend past the node.
        retainedContent.setClipToBounds(false)
        targetContent.setClipToBounds(false)
    }

    fun beginTargetRecording(width: Int, height: Int): Canvas {
        targetContent.setPosition(0, 0, width, height)
        return targetContent.beginRecording(width, height)
    }

    fun beginRetainedRecording(width: Int, height: Int): Canvas {
        retainedContent.setPosition(0, 0, width, height)
        return retainedContent.beginRecording(width, height)
    }

    fun endTargetRecording() {
        targetContent.endRecording()
    }

    fun endRetainedRecording() {
        retainedContent.endRecording()
    }

    fun clear() {
        retainedContent.discardDisplayList()
        retainedContent.setRenderEffect(null)
    }

    fun draw(
        canvas: android.graphics.Canvas,
        retainedAlpha: Float,
        targetAlpha: Float,
        retainedBlurDp: Float,
        targetBlurDp: Float,
    ) {
        retainedContent.setAlpha(retainedAlpha)
        // A blur of 0 or less removes the effect; a positive value takes a cached effect from
        // BlurEffects.
        retainedContent.setRenderEffect(
            retainedBlurDp.takeIf { it > 0f }?.let(BlurEffects::blurEffect),
        )
        targetContent.setAlpha(targetAlpha)
        targetContent.setRenderEffect(
            targetBlurDp.takeIf { it > 0f }?.let(BlurEffects::blurEffect),
        )
        if (retainedContent.hasDisplayList()) {
            canvas.drawRenderNode(retainedContent)
        }
        canvas.drawRenderNode(targetContent)
    }
}
