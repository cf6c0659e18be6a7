package app.drawing

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawTransform

/**
 * Compose's DrawContext and DrawTransform as the compiled Java lambdas use them: the size as its
 * packed long, the clip op as its int value (0 difference, 1 intersect).
 */
object DrawContexts {

    @JvmStatic
    fun getSize(context: DrawContext): Long = context.size.packedValue

    @JvmStatic
    fun clipPath(transform: DrawTransform, path: Path, clipOp: Int) =
        transform.clipPath(path, if (clipOp == 0) ClipOp.Difference else ClipOp.Intersect)

    /** The end of withTransform: the canvas restored and the size put back. */
    @JvmStatic
    fun restore(context: DrawContext, size: Long) {
        context.canvas.restore()
        context.size = Size(size)
    }
}
