/*
 * Draws one stroked path of an avatar border onto a Canvas, keeping paint, bounds and total path
 * length in lazily built fields. draw takes one of two routes: at unit scale it makes a fresh
 * Paint, adding a dash effect when dashProgress is below one; otherwise it scales the canvas about
 * the path's center with the cached strokePaint and then restores it. Equality and hashing follow
 * only the path and stroke.
 */
package app.avatar.border

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import app.avatar.stroke.BorderStroke
import app.util.SerializationUtils

class BorderItem(
    val path: Path,
    val stroke: BorderStroke
) {
    init {
        BorderItemType.CIRCLE
    }

    val dashProgress = 1f
    val scale: Float = 1f
    /**
     * PathMeasure.length covers only the current contour, so each contour is added: contours of 30
     * and 20 give 50.
     */
    private val dashLength: Float by SerializationUtils.createByMode(LazyThreadSafetyMode.NONE) {
        val pathMeasure = PathMeasure(path, false)
        var length = 0f
        do {
            length += pathMeasure.length
        } while (pathMeasure.nextContour())
        length
    }
    /**
     * Built on first use without a path effect, and used only by the scaled route of draw.
     */
    private val strokePaint: Paint by SerializationUtils.createByMode(LazyThreadSafetyMode.NONE) {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = stroke.width
            style = stroke.style
            stroke.fill.applyTo(this)
        }
    }
    private val bounds: RectF by SerializationUtils.createByMode(LazyThreadSafetyMode.NONE) {
        RectF().also { path.computeBounds(it, true) }
    }
    private val dashIntervals by SerializationUtils.createByMode(LazyThreadSafetyMode.NONE) {
        FloatArray(3)
    }

    fun draw(context: Context, canvas: Canvas) {
        val scale = scale
        val path = path
        when {
            scale == 1f -> {
                val dashEffect: DashPathEffect? = when {
                    dashProgress < 1f -> {
                        // Index 1 gets the remaining share of the length and index 2 the done
                        // share: length 100 at progress 0.25 gives 75 and 25.
                        dashIntervals[1] = dashLength * (1f - dashProgress)
                        dashIntervals[2] = dashLength * dashProgress
                        DashPathEffect(dashIntervals, 0f)
                    }

                    else -> null
                }
                // A per-call Paint, so setting pathEffect leaves the cached strokePaint untouched.
                val paint = Paint().apply {
                    isAntiAlias = true
                    strokeWidth = stroke.width
                    style = stroke.style
                    stroke.fill.applyTo(this)
                    pathEffect = dashEffect
                }
                canvas.drawPath(path, paint)
                return
            }

            scale != 1f -> {
                // This save pairs with the restore at the end; the unit-scale route returns
                // without saving, so it must not restore.
                canvas.save()
                val matrix = Matrix()
                matrix.setScale(scale, scale, bounds.centerX(), bounds.centerY())
                // setMatrix replaces the canvas's whole matrix rather than adding to it, so a
                // caller's transform is ignored until restore.
                canvas.setMatrix(matrix)
                canvas.drawPath(path, strokePaint)
            }
        }
        if (scale == 1f) return
        canvas.restore()
    }

    override fun hashCode(): Int {
        var res = path.hashCode()
        // the path effect is always null and adds nothing
        res = 31 * res
        res = 31 * res + stroke.hashCode()
        res = 31 * res + BorderItemType.CIRCLE.hashCode()
        return res
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderItem) return false
        return path == other.path && stroke == other.stroke && BorderItemType.CIRCLE == BorderItemType.CIRCLE
    }

    override fun toString(): String = "VKAvatarBorderItem(path=${path}, pathEffect=null, stroke=${stroke}, borderType=${BorderItemType.CIRCLE})"
}
