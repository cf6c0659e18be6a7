/*
 * Holds a background value, initially an empty list, and two anti-aliased Paint objects for fill
 * and stroke, which callers configure directly.
 */
package app.blur

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

class ShapeDrawer {

    var background: Any = emptyList<Any>()
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun drawFill(canvas: Canvas?, rect: RectF, roundedRadiusPx: Float) = Unit

    fun drawStroke(canvas: Canvas?, rect: RectF, roundedRadiusPx: Float) = Unit
}
