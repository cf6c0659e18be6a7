/*
 * Each of the two overloads, one for an Outline and one for a Path, reads the default mask and
 * then hands the result to Compose's drawOutline or drawPath. Both resolve alpha, style and colour
 * filter the same way.
 */
package app.drawing

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.DrawScope as ComposeDrawScope

/**
 * Compose's drawOutline / drawPath as the compiled Java callers name them: the mask marks the
 * arguments left at their defaults (bit 2 alpha, bit 3 style, bit 4 colour filter).
 */
object DrawScope {

    /**
     * For example, mask 12 (values 4 and 8) draws at alpha 1 with Fill and keeps the given colour
     * filter. Mask 0 passes every argument as given.
     */
    @JvmStatic
    fun drawShape(scope: ComposeDrawScope, outline: Outline, brush: Brush, alpha: Float, style: DrawStyle?, colorFilter: ColorFilter?, mask: Int) {
        // A style that is null, whether it was passed as null or masked out, falls back to Fill.
        scope.drawOutline(
            outline,
            brush,
            if (mask and 4 != 0) 1f else alpha,
            (if (mask and 8 != 0) null else style) ?: Fill,
            if (mask and 16 != 0) null else colorFilter,
        )
    }

    /**
     * This overload keeps the same mask rules as the outline overload but draws an arbitrary path.
     */
    @JvmStatic
    fun drawShape(scope: ComposeDrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, colorFilter: ColorFilter?, mask: Int) {
        scope.drawPath(
            path,
            brush,
            if (mask and 4 != 0) 1f else alpha,
            (if (mask and 8 != 0) null else style) ?: Fill,
            if (mask and 16 != 0) null else colorFilter,
        )
    }
}
