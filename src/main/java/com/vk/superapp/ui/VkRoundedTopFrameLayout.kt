/*
 * FrameLayout that paints corner shapes over its children with the helper's paint, for whichever
 * sides are chosen through sides. onSizeChanged builds the corner paths and stores them in
 * RoundedCornerHelper. draw reads those paths back after the children are painted. The helper
 * therefore holds all shared state: the side set, the paint and the paths.
 */
package com.vk.superapp.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

internal class VkRoundedTopFrameLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The lambdas read the view's current width and height on each call, so the helper never sees
     * stale sizes. Adding DEFAULT_VALUE, which is 0, leaves them unchanged.
     */
    private val helper = RoundedCornerHelper(
        widthPx = { this.width + DEFAULT_VALUE },
        heightPx = { this.height + DEFAULT_VALUE }
    )

    /**
     * Has no backing field and reads and writes the helper directly; draw checks this set to
     * choose which corners to paint.
     */
    var sides: Set<RoundedCornerHelper.Side>
        set(value) {
            helper.sides = value
        }
        get() = helper.sides

    override fun draw(canvas: Canvas) {
        // Children are drawn first, so the corner paths paint over them.
        super.draw(canvas)
        val paint = helper.paint

        // Round top corners
        if (helper.sides.contains(RoundedCornerHelper.Side.TOP) && helper.topEndPath != null) {
            // Reached only when TOP is in sides and topEndPath is non-null, which onSizeChanged
            // ensures after the first nonzero width.
            canvas.drawPath(helper.topStartPath, paint)
            canvas.drawPath(helper.topEndPath!!, paint)
        }

        // Round bottom corners
        if (helper.sides.contains(RoundedCornerHelper.Side.BOTTOM)) {
            val bottomStartPath = helper.bottomStartPath
            // Both bottom paths must exist; they are first built on the first size change with
            // nonzero width and height.
            if (bottomStartPath != null && helper.bottomEndPath != null) {
                canvas.drawPath(bottomStartPath, paint)
                canvas.drawPath(helper.bottomEndPath!!, paint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val heightPx = helper.heightPx
        val widthPx = helper.widthPx

        // A zero width or height skips all rebuilding, so the paths from the last nonzero size
        // stay in place.
        if (w != 0 && h != 0) {
            // The top-end path depends only on width, so a change from 300x200 to 300x250 keeps
            // it.
            if (w != oldw) {
                val path = Path()
                path.moveTo(widthPx().toFloat(), 0f)
                path.lineTo(widthPx().toFloat() - 0f, 0f)
                // The arc starts at 270° and sweeps 90°, covering the top-right quadrant of its
                // rect.
                path.addArc(RectF(widthPx().toFloat() - 0f, 0f, widthPx().toFloat(), 0f), 270f, 90f)
                path.lineTo(widthPx().toFloat(), 0f)
                helper.topEndPath = path
            }

            // The bottom-start path depends only on height, so it is rebuilt just when height
            // changes, as in 300x200 to 300x250.
            if (h != oldh) {
                val path = Path()
                path.moveTo(0f, heightPx().toFloat())
                path.lineTo(0f, heightPx().toFloat())
                path.addArc(RectF(0f, heightPx().toFloat() - 0f, 0f, heightPx().toFloat()), 90f, 90f)
                path.lineTo(0f, heightPx().toFloat())
                helper.bottomStartPath = path
            }

            // The bottom-end path uses both dimensions, so a change to either one rebuilds it.
            if (w != oldw || h != oldh) {
                val path = Path()
                path.moveTo(widthPx().toFloat(), heightPx().toFloat())
                path.lineTo(widthPx().toFloat(), heightPx().toFloat() - 0f)
                path.addArc(
                    RectF(
                        widthPx().toFloat() - 0f,
                        heightPx().toFloat() - 0f,
                        widthPx().toFloat(),
                        heightPx().toFloat()
                    ),
                    0f,
                    90f
                )
                path.lineTo(widthPx().toFloat(), heightPx().toFloat())
                helper.bottomEndPath = path
            }
        }
    }
}
