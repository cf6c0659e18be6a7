/*
 * Horizontal filmstrip of frames used for extended seeking. A RecyclerView with a FramesAdapter is
 * padded by half its width on each side so the first and last frames can scroll to the center.
 * When scrolling settles it asks the action handler to seek to the current timeline position. A
 * touch listener consumes every event: it forwards events to the recycler only while horizontal
 * drag is enabled, reports vertical drag moves relative to the press point and ends the gesture as
 * a seek end or a drag end.
 */
package one.video.controls.view.seekbar.extend

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.FramesBinding
import extendseek.FramesAdapter
import extendseek.ScrollToStartRunnable
import imageloader.ImageLoader
import ru.vk.store.tv.R
import seekstate.TimelineState
import sideeffect.VideoSideEffect
import sideeffect.VideoSideEffectHandler
import timelines.TimelineImages
import uistate.ControlsStyle
import videoaction.VideoAction
import videoaction.VideoActionHandler
import viewlookup.ViewLookup

@SuppressLint("ClickableViewAccessibility")
class ExtendSeekBarView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_VALUE) {

    private val binding: FramesBinding

    init {
        // Inflation must precede the lookups, and `binding` is assigned here because it is
        // declared without an initializer.
        LayoutInflater.from(context).inflate(R.layout.one_video_extend_seek_bar, this)
        val recycler = requireChildView(R.id.frames_recycler) as RecyclerView
        // The result is discarded; the lookup only makes construction fail if the time border is
        // missing.
        requireChildView(R.id.time_border)
        binding = FramesBinding(
            this,
            recycler = recycler
        )
    }

    private val adapter = FramesAdapter()

    private val dragWidth = resources.getDimension(R.dimen.one_video_extend_seek_view_size)
    private val padding = context.resources.getDimension(R.dimen.one_video_seek_bar_padding).toInt()

    private var horizontalDragEnabled = true

    var timeline: TimelineState? = null
    var videoActionHandler: VideoActionHandler? = null
    var videoSideEffectHandler: VideoSideEffectHandler? = null

    var timelineImages: TimelineImages?
        get() = null
        set(value) {
        }

    var imageLoader: ImageLoader?
        get() = null
        set(value) {
        }

    var controlsStyle: ControlsStyle = ControlsStyle.TV
        set(value) {
            field = value
            if (layoutParams is MarginLayoutParams) {
                if ((layoutParams as MarginLayoutParams).marginStart != padding) {
                    (layoutParams as MarginLayoutParams).apply {
                        marginStart = padding
                    }
                    // Reassigning the same params makes the view apply them and request a new
                    // layout; it is skipped when the margin already matches.
                    layoutParams = layoutParams
                }
            }
            if (layoutParams is MarginLayoutParams) {
                if ((layoutParams as MarginLayoutParams).marginEnd != padding) {
                    (layoutParams as MarginLayoutParams).apply {
                        marginEnd = padding
                    }
                    layoutParams = layoutParams
                }
            }
        }

    init {
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Lets frames draw into the wide side padding instead of being clipped at its edge.
        binding.recycler.clipToPadding = false
        binding.recycler.addOnScrollListener(ScrollListener())
        binding.recycler.setOnTouchListener(TouchListener())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // E.g. measured width 1000 gives 500 px of padding on each side, so any frame, including
        // the first or last, can rest at the center.
        binding.recycler.setPadding(measuredWidth / 2, 0, measuredWidth / 2, 0)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Checks this view's own visibility, not `changedView`, so the reset also fires when an
        // ancestor's change leaves this view visible.
        if (getVisibility() == VISIBLE) {
            // Posted so the scroll runs after pending layout, once the recycler's padding is in
            // place.
            post(ScrollToStartRunnable(DEFAULT_VALUE, this))
        }
    }

    fun setHorizontalDragEnabled(value: Boolean) {
        horizontalDragEnabled = value
    }

    // Finds a child of the inflated layout or fails with the missing id
    private fun requireChildView(id: Int): View =
        ViewLookup.findChildView(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Without a timeline, settled scrolls send no seek.
            val tl = timeline ?: return
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The target comes from the timeline's stored position, not from the recycler's
                // scroll offset.
                videoActionHandler?.onPublic(VideoAction.SeekTo(tl.position))
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = Unit
    }

    private inner class TouchListener : OnTouchListener {

        /**
         * Y of the latest press; each move event is reported together with it, so the handler can
         * measure vertical travel.
         */
        private var downY: Float = 0f
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (horizontalDragEnabled) {
                // The recycler receives the event here only when horizontal drag is on; the move
                // and up reporting below runs either way.
                binding.recycler.onTouchEvent(event)
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    videoSideEffectHandler?.onEffect(
                        VideoSideEffect.DragMove(event, downY)
                    )
                }
                MotionEvent.ACTION_UP -> {
                    // A landscape timeline ends with SeekEnd; a null or non-landscape one ends
                    // with DragEnd(true).
                    if (timeline != null && timeline?.isLandscape == true) {
                        videoSideEffectHandler?.onEffect(VideoSideEffect.SeekEnd)
                    } else {
                        videoSideEffectHandler?.onEffect(VideoSideEffect.DragEnd(true))
                    }
                    // Re-enables horizontal drag at each release, so disabling it lasts only until
                    // the current gesture ends.
                    setHorizontalDragEnabled(true)
                }
            }
            // Returning true consumes the event, so the recycler's own touch handling runs only
            // through the forwarding above.
            return true
        }
    }

    private companion object {
        /**
         * Used both as the default style attribute in the constructor and as the argument to
         * ScrollToStartRunnable.
         */
        const val DEFAULT_VALUE = 0
    }
}
