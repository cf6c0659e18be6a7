/*
 * Adapts an Android Drawable to a painter: onDraw sizes the drawable to the draw area and draws it
 * on the native canvas. DrawableCallback writes two state values, invalidateCount and
 * intrinsicSizeState, which onDraw and intrinsicSize read, so invalidations lead to redraws and
 * size updates. startDrawable attaches the callback, makes the drawable visible and starts
 * animation. stopDrawable, which abandonment also triggers, reverses each step, so callbacks reach
 * the painter only between the two calls.
 */
package ui.painter2

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.mutableStateOf
import app.ui.slots.DrawableObserver
import i2.Size2
import j2.CanvasHelper
import j2.ComposeColorFilter
import kotlin.math.roundToInt
import l2.DrawScope
import o2.Painter
import storeapp.details.mapping.packOffset
import z3.LayoutDirection

class DrawablePainter(
    val drawable: Drawable,
) : Painter(), DrawableObserver {
    val invalidateCount = mutableStateOf(0)
    /**
     * The initial size uses the same rule as DrawableCallback.invalidateDrawable.
     */
    val intrinsicSizeState = mutableStateOf(
        Size2(
            if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                packOffset(drawable.intrinsicWidth, drawable.intrinsicHeight)
            } else {
                // Packed value of an unspecified size
                0x7FC000007FC00000L
            }
        )
    )
    /**
     * Drawable holds its callback only weakly, so this field keeps the one callback instance alive
     * and reuses it across start and stop.
     */
    private val callback by lazy { DrawableCallback(this) }

    override val intrinsicSize: Long
        get() = intrinsicSizeState.value.packedValue

    init {
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            // These bounds only apply until the first draw, which resets them to the draw size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
        }
    }

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        // Reading the counter makes the draw observe drawable invalidations
        invalidateCount.value

        // Rounding gives 11 for a width of 10.5.
        val width = size.width.roundToInt()
        val height = size.height.roundToInt()
        drawable.setBounds(0, 0, width, height)

        try {
            // save and restore keep any canvas state the drawable changes from affecting later
            // drawing.
            canvas.save()
            drawable.draw(CanvasHelper.asAndroidCanvas(canvas))
        } finally {
            canvas.restore()
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // An alpha of 0.5 gives 127.5, which rounds to 128. coerceIn clamps values outside 0..1.
        drawable.setAlpha((alpha * 255).roundToInt().coerceIn(0, 255))
        return true
    }

    override fun applyColorFilter(colorFilter: ComposeColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.nativeColorFilter
        return true
    }

    override fun onAbandoned() {
        stopDrawable()
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection) {
        val direction =
            when (layoutDirection) {
                LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
                LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
            }
        drawable.setLayoutDirection(direction)
    }

    override fun startDrawable() {
        drawable.callback = callback
        // The second argument asks the drawable to restart any animation it shows.
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override fun stopDrawable() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        // Once the callback is detached, invalidations and schedule requests no longer reach this
        // painter.
        drawable.callback = null
    }
}
