package app.graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate

/**
 * Draws [outline] in [color] with [paint] (its mask filter blurs it), moved by [offset] and scaled from the
 * centre to [size] where that differs from the drawing's size.
 */
fun drawOutlineShadow(drawScope: DrawScope, outline: Outline, paint: Paint, size: Size, color: Color, offset: Offset) {
    paint.color = color
    with(drawScope) {
        translate(offset.x, offset.y) {
            scale(size.width / this.size.width, size.height / this.size.height) {
                drawContext.canvas.drawOutline(outline, paint)
            }
        }
    }
}
