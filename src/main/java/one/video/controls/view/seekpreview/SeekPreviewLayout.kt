/*
 * Floats a preview image, a title and a time label above a seek bar, at the horizontal spot that
 * matches the playback position. A listener on the assigned seek bar stores position and duration,
 * pushes them to the children through updatePreview, then requests layout. In the layout pass,
 * visible children are stacked upward from the seek bar's top and then shifted sideways with
 * translationX in positionChildren. Nothing is placed until the position and a nonzero duration
 * are both known. All three children start out GONE.
 */
package one.video.controls.view.seekpreview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import d20.PreviewViews
import d30.ImageLoader
import one.video.controls.view.OptimizedTimeView
import oq0.ChildViewFinder
import p20.SeekBarApi
import r20.SeekIntervals
import ru.vk.store.tv.R
import u20.SeekBarListener
import u20.SeekPreviewView
import u20.TimelineImages

class SeekPreviewLayout(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs, 0, 0), SeekPreviewView {

    private val seekBarListener: SeekBarListener
    /**
     * The listener is moved from the old bar to the new one; assigning null only detaches it.
     */
    var seekBarView: SeekBarApi? = null
        set(value) {
            field?.removeListener(seekBarListener)
            value?.addListener(seekBarListener)
            field = value
        }

    private val views: PreviewViews
    /**
     * Both fields use -1 to mean that the seek bar has not reported a value yet.
     */
    private var position: Long = -1
    private var duration: Long = -1

    override fun getView(): SeekPreviewLayout = this

    /**
     * Passes the images on, then hides the image and the time again.
     */
    override var timelineImages: TimelineImages?
        get() = null
        set(timelineImages) {
            views.seekPreviewImage.timelineImages = timelineImages
            views.seekPreviewImage.visibility = GONE
            views.seekPreviewTime.visibility = GONE
            requestLayout()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.one_video_seek_preview_layout, this)
        val image = ChildViewFinder.findById<SeekPreviewImageView>(this, R.id.seek_preview_image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.seek_preview_image),
            )
        val time = ChildViewFinder.findById<OptimizedTimeView>(this, R.id.seek_preview_time)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.seek_preview_time),
            )
        val title = ChildViewFinder.findById<AppCompatTextView>(this, R.id.seek_preview_title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.seek_preview_title),
            )
        views = PreviewViews(
            this,
            image,
            time,
            title,
        ).apply {
            seekPreviewImage.visibility = GONE
            seekPreviewTitle.visibility = GONE
            seekPreviewTime.visibility = GONE
        }
        // Stores what the seek bar reports, then refreshes the time and image and lays the children out again.
        seekBarListener = object : SeekBarListener {
            override fun onDurationChanged(duration: Long) {
                this@SeekPreviewLayout.duration = duration
                updatePreview()
                requestLayout()
            }

            override fun onProgressChanged(position: Long, fromUser: Boolean) {
                this@SeekPreviewLayout.position = position
                updatePreview()
                requestLayout()
            }
        }
    }

    /**
     * When there is no seek bar, stacking starts at this layout's own height. At 2x density, with
     * a seek bar top of 500 and a 40 px time label, the time top is 500-40-32=428. A 30 px title
     * then sits at 428-30-8=390, and a 200 px image at 390-200-16=174.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (position != -1L && duration != -1L && duration != 0L) {
            var lowerView = seekBarView?.view?.top ?: measuredHeight
            val image = views.seekPreviewImage
            val time = views.seekPreviewTime
            val title = views.seekPreviewTitle
            // Children are stacked upwards from the seek bar: time, then title, then image.
            if (time.visibility == VISIBLE) {
                lowerView = lowerView - time.measuredHeight - timeSpacing
                placeAt(time, lowerView)
            }
            if (title.visibility == VISIBLE) {
                lowerView = lowerView - title.measuredHeight - titleSpacing
                placeAt(title, lowerView)
            }
            if (image.visibility == VISIBLE) {
                placeAt(image, lowerView - image.measuredHeight - imageSpacing)
            }

            positionChildren()
        }
    }

    /**
     * Each child is measured with this layout's own specs, unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Called for visibility changes of this view or any ancestor; updatePreview does nothing
     * unless this view itself is visible.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        updatePreview()
    }

    fun setImageLoader(imageLoader: ImageLoader) {
        views.seekPreviewImage.imageLoader = imageLoader
    }

    private fun setCurrentIntervalsItem(item: SeekIntervals.IntervalItem?) {
        views.seekPreviewTitle.visibility = GONE
        timelineImages
        views.seekPreviewTime.visibility = GONE

        requestLayout()
    }

    /**
     * With the image visible, the view is centered under the image; 100 as the image left, a 300
     * px image and an 80 px view give 250-40=210, clamped to stay inside the padding. Otherwise it
     * is placed by fraction alone.
     */
    fun alignedX(view: View, fraction: Float, desiredLeft: Int): Int {
        return if (views.seekPreviewImage.visibility == VISIBLE) {
            val desiredCenter = desiredLeft + views.seekPreviewImage.measuredWidth / 2
            val alignedLeft = desiredCenter - view.measuredWidth / 2
            alignedLeft.coerceAtLeast(paddingLeft).coerceAtMost(width - view.measuredWidth - paddingRight)
        } else {
            fractionX(view, fraction)
        }
    }

    /**
     * Does nothing while this view is not visible.
     */
    fun updatePreview() {
        if (visibility != VISIBLE) {
            return
        }

        val position = position
        val duration = duration

        val time = views.seekPreviewTime
        val title = views.seekPreviewTitle
        if (position != -1L) {
            views.seekPreviewImage.position = position
            // The time is shown in whole units of position/1000, truncated, so 65999 shows as 65.
            time.setTime((position / 1000L).toInt())
        }

        // The duration is written only when it differs from what the image already holds.
        if (duration != -1L && duration != views.seekPreviewImage.duration) {
            views.seekPreviewImage.duration = duration
        }
        if (null != title.text) {
            title.text = null
        }
    }

    /**
     * Adjusts only the horizontal position, as translationX added to the left edge of 0 set by
     * placeAt.
     */
    fun positionChildren() {
        if (visibility != VISIBLE) {
            return
        }
        val position = position
        val duration = duration

        if (position != -1L && duration != -1L && duration != 0L) {
            // Positions past the duration give a fraction above 1, which fractionX clamps to the
            // right edge.
            val fraction = position.toFloat() / duration
            val image = views.seekPreviewImage
            val time = views.seekPreviewTime
            val title = views.seekPreviewTitle
            val left = fractionX(image, fraction)
            if (time.visibility == VISIBLE) {
                time.translationX = alignedX(time, fraction, left).toFloat()
            }
            if (title.visibility == VISIBLE) {
                title.translationX = alignedX(title, fraction, left).toFloat()
            }
            if (image.visibility == VISIBLE) {
                image.translationX = left.toFloat()
            }
        }
    }

    /**
     * Centers the view at the fraction of the padded width; with width 1000, padding 20 on each
     * side, fraction 0.25 and a 200 px view, 960*0.25+20-100=180, clamped to between 20 and 780.
     * The upper clamp is applied last, so it wins when the view is wider than the space.
     */
    fun fractionX(view: View, fraction: Float): Int {
        val fractionX = ((width - paddingLeft - paddingRight) * fraction + paddingLeft - view.measuredWidth / 2).toInt()
        return fractionX
            .coerceAtLeast(paddingLeft)
            .coerceAtMost(width - view.measuredWidth - paddingRight)
    }

    companion object {
        /**
         * The spacings are computed once from the system density, not from the view's context.
         */
        val titleSpacing: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics)
            .toInt()
        val imageSpacing: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics)
            .toInt()
        val timeSpacing: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics)
            .toInt()

        private val maxImageSize: Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160f, Resources.getSystem().displayMetrics)
        private val minImageSize: Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 135f, Resources.getSystem().displayMetrics)

        /**
         * Lays the view out at its measured size, with the left edge at 0.
         */
        fun placeAt(view: View, topMargin: Int) {
            val right = view.measuredWidth
            val bottom = topMargin + view.measuredHeight
            view.layout(0, topMargin, right, bottom)
        }
    }
}
