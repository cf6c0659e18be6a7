/*
 * Fills the outline with shadowColor, then draws the same outline again with the caller's paint,
 * recoloured to spotColor and shifted by spotOffset.
 */
package app.graphics.gesture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope

fun DrawScope.drawInnerShadow(
    outline: Outline,
    paint: Paint,
    spotColor: Color,
    shadowColor: Color,
    spotOffset: Offset,
) {
    paint.color = spotColor
    drawOutline(outline, shadowColor)

    val canvas = drawContext.canvas
    // Because restore runs in finally, the translation is always undone, even if drawing throws.
    try {
        canvas.save()
        canvas.translate(spotOffset.x, spotOffset.y)
        canvas.drawOutline(outline, paint)
    } finally {
        canvas.restore()
    }
}
