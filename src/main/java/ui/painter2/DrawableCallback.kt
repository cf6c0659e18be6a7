/*
 * Forwards an Android Drawable's callbacks to its DrawablePainter and the main thread.
 * Invalidations bump the painter's redraw counter and recompute its intrinsic size state. Schedule
 * and unschedule requests go to the shared main handler.
 */
package ui.painter2

import android.graphics.drawable.Drawable
import i2.Size2
import storeapp.details.mapping.packOffset

class DrawableCallback(
    private val painter: DrawablePainter,
) : Drawable.Callback {

    override fun invalidateDrawable(d: Drawable) {
        with(painter) {
            // onDraw reads this counter, so incrementing it schedules a new draw.
            invalidateCount.value += 1
            intrinsicSizeState.value = Size2(
                if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                    packOffset(drawable.intrinsicWidth, drawable.intrinsicHeight)
                } else {
                    // Packed value of an unspecified size
                    0x7FC000007FC00000L
                }
            )
        }
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, `when`: Long) {
        // The time here is based on SystemClock.uptimeMillis, which matches the time base of
        // postAtTime.
        PainterGlobals.mainHandler.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        // This removes every pending post of this runnable from the main handler.
        PainterGlobals.mainHandler.removeCallbacks(what)
    }
}
