package app.drawing

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

/**
 * Compose's draw-context size setter as the compiled Java callers need it: Size is an inline class,
 * so Java cannot set it itself.
 */
object CanvasDrawing {

    @JvmStatic
    fun setSize(context: DrawContext, packedSize: Long) {
        context.size = Size(packedSize)
    }
}
