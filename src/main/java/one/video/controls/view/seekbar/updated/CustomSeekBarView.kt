/*
 * Stacks two seek bars from one inflated layout into a single control: a lower one that draws the
 * played progress and an upper one that receives touches and shows the thumb. Visibility and alpha
 * set on the view are stored and forwarded to the thumb bar, while the progress bar follows them
 * only when bottom mode is off and otherwise stays visible and opaque. Change events from the
 * thumb bar pass through one fan-out listener to every listener in a set. That set starts with a
 * drag listener, which shows the thumb during a drag and on release copies the thumb's progress to
 * the progress bar and restores the stored state.
 */
package one.video.controls.view.seekbar.updated

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import d20.SeekBarPair
import oq0.ChildViewFinder
import ru.vk.store.tv.R

@SuppressLint("ClickableViewAccessibility")
internal class CustomSeekBarView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * When true, the progress bar stays visible and fully opaque whatever visibility or alpha is
     * set, and touches still reach the thumb bar while the view is hidden.
     */
    private var bottomSeekBar: Boolean = false

    private val bars: SeekBarPair
    /**
     * A HashSet, so each listener instance is held once and the order of calls is not defined.
     */
    private val listeners: MutableSet<SeekBar.OnSeekBarChangeListener> = HashSet()
    /**
     * Holds the last visibility passed in, so that the drag listener and setBottomSeekBar can put
     * it back.
     */
    private var visibilityState: Int
    private var savedAlpha: Float = 0f

    private val listenerFanOut: ListenerFanOut = ListenerFanOut()

    init {
        LayoutInflater.from(context).inflate(R.layout.one_video_custom_seek_bar, this)
        // Both bars must exist in the inflated layout; if one is missing, construction fails with
        // its resource name.
        val progressBar = ChildViewFinder.findById<AppCompatSeekBar>(this, R.id.seek_bar_progress)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.seek_bar_progress),
            )
        val thumbBar = ChildViewFinder.findById<AppCompatSeekBar>(this, R.id.seek_bar_thumb)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.seek_bar_thumb),
            )
        bars = SeekBarPair(
            this,
            progressBar,
            thumbBar,
        )

        visibilityState = visibility
        savedAlpha = this.alpha
        // Children may draw outside this frame and its padding.
        clipChildren = false
        clipToPadding = false
        // The progress track is drawn without a gap around its thumb.
        bars.seekBarProgress.splitTrack = false

        // Only the thumb bar reports changes, so listeners see its progress and its drag start and
        // stop.
        bars.seekBarThumb.setOnSeekBarChangeListener(listenerFanOut)
        listeners += DragListener()

        bars.seekBarThumb.progress
    }

    /**
     * Super is not called, so the frame keeps its own alpha and only the children change; with
     * bottom mode on, setAlpha(0.3f) gives the thumb 0.3 and the progress bar 1.
     */
    override fun setAlpha(alpha: Float) {
        this.savedAlpha = alpha
        bars.seekBarThumb.setAlpha(alpha)
        bars.seekBarProgress.setAlpha(
            if (bottomSeekBar) 1f else alpha,
        )
    }

    override fun setVisibility(visibility: Int) {
        this.visibilityState = visibility
        bars.seekBarThumb.visibility = visibility
        bars.seekBarProgress.visibility = if (bottomSeekBar) VISIBLE else visibility
    }

    /**
     * When hidden and not in bottom mode, the event is still consumed by returning true, so views
     * below never receive it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bottomSeekBar || visibilityState == VISIBLE) {
            return bars.seekBarThumb.onTouchEvent(event)
        }
        return true
    }

    /**
     * Reapplies the stored visibility and alpha through the overridden setters, so the progress
     * bar picks up the new mode at once.
     */
    fun setBottomSeekBar(value: Boolean) {
        bottomSeekBar = value
        visibility = visibilityState
        alpha = savedAlpha
    }

    /**
     * The listener goes to both bars, not to this frame.
     */
    override fun setOnTouchListener(l: OnTouchListener?) {
        bars.seekBarThumb.setOnTouchListener(l)
        bars.seekBarProgress.setOnTouchListener(l)
    }

    /**
     * Reads from the thumb bar; the setter writes the progress bar first, then the thumb bar.
     */
    var progress: Int
        get() = bars.seekBarThumb.progress
        set(progress) {
            bars.seekBarProgress.progress = progress
            bars.seekBarThumb.progress = progress
        }

    /**
     * Both bars get the new max before listeners are told, with the progress bar as source and
     * fromUser false; raising max from 100 to 200 at progress 50 sends
     * onProgressChanged(progressBar, 50, false).
     */
    var max: Int = 0
        set(max) {
            bars.seekBarProgress.max = max
            bars.seekBarThumb.max = max
            field = max
            listenerFanOut.onProgressChanged(bars.seekBarProgress, progress, false)
        }

    /**
     * The thumb bar is inset by another 6dp on each side, taken from the system density; at
     * density 2 that adds 12 px to the left and right padding.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        bars.seekBarProgress.setPadding(left, top, right, bottom)
        bars.seekBarThumb.setPadding(
            left + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics).toInt(),
            top,
            right + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics).toInt(),
            bottom,
        )
    }

    /**
     * Starts as the progress bar's drawable; setting it replaces only that bar's drawable, and the
     * thumb bar keeps its own.
     */
    var progressDrawable: Drawable? = bars.seekBarProgress.progressDrawable
        set(progressDrawable) {
            bars.seekBarProgress.progressDrawable = progressDrawable
            field = progressDrawable
        }

    /**
     * Listeners must not add to or remove from the set while being called, since it is iterated
     * directly.
     */
    private inner class ListenerFanOut : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            for (listener in listeners) {
                listener.onProgressChanged(seekBar, progress, fromUser)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            for (listener in listeners) {
                listener.onStartTrackingTouch(seekBar)
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            for (listener in listeners) {
                listener.onStopTrackingTouch(seekBar)
            }
        }
    }

    private inner class DragListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }

        /**
         * While dragging, the thumb is forced visible and opaque regardless of the stored state.
         */
        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            bars.seekBarThumb.visibility = VISIBLE
            bars.seekBarThumb.alpha = 1f
        }

        /**
         * The progress bar is left as it was during the drag and jumps to the thumb's value only
         * here, on release.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            bars.seekBarProgress.progress = bars.seekBarThumb.progress
            bars.seekBarThumb.visibility = visibilityState
            bars.seekBarThumb.alpha = savedAlpha
        }
    }
}
