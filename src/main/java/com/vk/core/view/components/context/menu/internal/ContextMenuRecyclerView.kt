/*
 * A RecyclerView that, when smooth corners are enabled, clips all of its drawing to a rounded path
 * with a 32 dp radius. The path is rebuilt when the size changes and when the option is turned on.
 * draw() uses the path only while the flag is set.
 */
package com.vk.core.view.components.context.menu.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import ru.vk.store.tv.R
import app.util.UiHelpers

class ContextMenuRecyclerView(
    context: Context,
    attrs: AttributeSet?,
) : RecyclerView(context, attrs, R.attr.recyclerViewStyle) {

    private val clipPath = Path()
    private var smoothCorners = false

    override fun draw(canvas: Canvas) {
        if (!smoothCorners) {
            super.draw(canvas)
            return
        }

        // Saving and restoring keeps the clip from affecting drawing done on the same canvas after
        // this view.
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    fun getSmoothCorners(): Boolean = smoothCorners

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)

        if (smoothCorners) {
            // For example, a density of 2.0 gives a radius of 64 px.
            val radius = 32.0f * resources.displayMetrics.density
            UiHelpers.addSmoothRoundRect(clipPath, width, height, radius)
        }
    }

    fun setSmoothCorners(enabled: Boolean) {
        smoothCorners = enabled

        // Before the first layout both are 0; onSizeChanged builds the path again once the real
        // size is known.
        val width = getWidth()
        val height = getHeight()

        if (smoothCorners) {
            val radius = 32.0f * resources.displayMetrics.density
            UiHelpers.addSmoothRoundRect(clipPath, width, height, radius)
        }
        invalidate()
    }
}
