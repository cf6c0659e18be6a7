/*
 * Implements SeekBarApi by wrapping a single SeekBarView in a FrameLayout and forwarding every
 * member to it. The inner view is added at full width and wrapped height; listeners, styles,
 * intervals and handlers are stored only on the inner seek bar.
 */
package one.video.controls.view.seekbar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import intervals.SeekIntervals
import seekapi.SeekBarApi
import seekapi.SeekBarListener
import seekbarview.SeekBarView
import sideeffect.VideoSideEffectHandler
import uistate.ControlsStyle
import videoaction.VideoActionHandler

class SeekBarViewContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0), SeekBarApi {

    private val seekBar = SeekBarView(context, attrs).apply {
        // Gives the inner seek bar a fresh id at runtime, since it is not inflated from XML.
        id = generateViewId()
    }

    override val view: View
        get() = this

    init {
        addView(seekBar.view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun setVisibility(visibility: Int) {
        // Super is not called, so the container itself stays visible and only the inner seek bar
        // is shown or hidden.
        seekBar.view.visibility = visibility
    }

    override fun setAlpha(alpha: Float) {
        // Likewise only the inner view fades; the container's own alpha is left untouched.
        seekBar.view.alpha = alpha
    }

    override fun setHorizontalDragEnabled(value: Boolean) {
        seekBar.setHorizontalDragEnabled(value)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean =
        seekBar.view.onTouchEvent(event)

    override fun setDragEnabled(value: Boolean) {
        seekBar.setDragEnabled(value)
    }

    override fun addListener(listener: SeekBarListener) {
        seekBar.addListener(listener)
    }

    override fun removeListener(listener: SeekBarListener) {
        seekBar.removeListener(listener)
    }

    override var controlsStyle: ControlsStyle
        get() = seekBar.controlsStyle
        set(value) {
            seekBar.controlsStyle = value
        }

    override var intervals: SeekIntervals?
        get() {
            return seekBar.intervals
        }
        set(value) {
            seekBar.intervals = value
        }

    override var videoActionHandler: VideoActionHandler?
        get() = seekBar.videoActionHandler
        set(value) {
            seekBar.videoActionHandler = value
        }

    override var videoSideEffectHandler: VideoSideEffectHandler?
        get() = seekBar.videoSideEffectHandler
        set(value) {
            seekBar.videoSideEffectHandler = value
        }
}
