/*
 * Inflates a fast-seek layout into a custom ViewGroup, binds its twelve children and sizes and
 * places two large circles that meet at the horizontal center, each with its arrow group centered
 * in its half. Kotlin runs init blocks and property initializers in declaration order, so the
 * inflating init must come before `views`, and `views` before the two SeekArrowsController
 * constructions that read it. A StateHolder of FastSeekState is created with a
 * FastSeekStateHandler bound to this view as its observer. The left and right controllers get
 * LeftSeekHandler and RightSeekHandler, each also bound to this view.
 */
package one.video.controls.view.faskseek

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.FastSeekBinding
import callbacks.RightSeekHandler
import fastseek.FastSeekStateHandler
import fastseek.LeftSeekHandler
import ru.vk.store.tv.R
import seekstate.FastSeekState
import uistate.StateHolder
import viewlookup.ViewLookup
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.max
import kotlin.math.sin

class FastSeekView(context: Context, attrs: AttributeSet?) : ViewGroup(context, attrs, 0, 0) {

    init {
        // Must run before `views` is initialized, because every lookup there searches the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.one_video_fast_seek_view, this)
    }

    /**
     * Each lookup throws NullPointerException naming the resource if the layout lacks that id, so
     * a layout mismatch fails at construction.
     */
    private val views = FastSeekBinding(
        this,
        arrowLeft1 = requireChildView(R.id.arrow_left_1) as AppCompatImageView,
        arrowLeft2 = requireChildView(R.id.arrow_left_2) as AppCompatImageView,
        arrowLeft3 = requireChildView(R.id.arrow_left_3) as AppCompatImageView,
        arrowRight1 = requireChildView(R.id.arrow_right_1) as AppCompatImageView,
        arrowRight2 = requireChildView(R.id.arrow_right_2) as AppCompatImageView,
        arrowRight3 = requireChildView(R.id.arrow_right_3) as AppCompatImageView,
        left = requireChildView(R.id.left),
        leftArrows = requireChildView(R.id.left_arrows) as ConstraintLayout,
        leftText = requireChildView(R.id.left_text) as AppCompatTextView,
        right = requireChildView(R.id.right),
        rightArrows = requireChildView(R.id.right_arrows) as ConstraintLayout,
        rightText = requireChildView(R.id.right_text) as AppCompatTextView
    )

    private val state = FastSeekStateHandler(this).let { handler ->
        StateHolder<FastSeekState>().apply { observer = handler }
    }

    var fastSeekListener: FastSeekListener? = null

    interface FastSeekListener

    init {
        SeekArrowsController(views.arrowLeft1, views.arrowLeft2, views.arrowLeft3, views.leftText, LeftSeekHandler(this))
        SeekArrowsController(views.arrowRight1, views.arrowRight2, views.arrowRight3, views.rightText, RightSeekHandler(this))
    }

    private val helper = FastSeekDelegate()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The super call records this view's measured size from the incoming specs; only the
        // children are sized by hand below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // Diameter of the seek circles, never below the view's width
        val fullWidth = width.toDouble()
        val halfHeight = height.toDouble() / 2
        // Circle diameter is twice max(halfHeight / sin(2·atan(2·halfHeight/width)), width/2),
        // since sin(PI - x) equals sin(x); e.g. width 400, height 800: atan(4) doubled gives sine
        // 8/17, 400·17/8 = 850, max(850, 200) = 850, so 1700; width 400, height 200 gives sine 1,
        // max(100, 200), so 400.
        val internalSize =
            (max(halfHeight / sin(PI - atan(halfHeight / (fullWidth / 4)) * 2.0), fullWidth / 2.0) * 2.0).toInt()
        // Both dimensions get the same EXACTLY spec, so the circles are square and can be far
        // larger than this view.
        val spec = MeasureSpec.makeMeasureSpec(internalSize, MeasureSpec.EXACTLY)

        views.left.measure(spec, spec)
        views.right.measure(spec, spec)

        // The arrow groups get the parent's own specs instead of the circle size.
        measureChild(views.leftArrows, widthMeasureSpec, heightMeasureSpec)
        measureChild(views.rightArrows, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val w = right - left
        val h = bottom - top

        // The left circle's right edge sits on the horizontal center and it extends leftward,
        // vertically centered, so an oversized circle overflows past the left and top edges.
        val x0 = (w / 2) - views.left.measuredWidth
        val y0 = (h / 2) - (views.left.measuredHeight / 2)
        views.left.layout(x0, y0, x0 + views.left.measuredWidth, y0 + views.left.measuredHeight)

        // Centers the arrows on the midpoint of 0 and the left circle's right edge (w/2), i.e. at
        // w/4; with w = 400 that is x = 100 minus half the arrows' width.
        val xt1 = (x0 + views.left.measuredWidth) / 2 - (views.leftArrows.measuredWidth / 2)
        val yt1 = (h / 2) - (views.leftArrows.measuredHeight / 2)
        views.leftArrows.layout(xt1, yt1, xt1 + views.leftArrows.measuredWidth, yt1 + views.leftArrows.measuredHeight)

        // The right circle mirrors the left one, starting at the center and extending rightward.
        val x1 = w / 2
        val y1 = (h / 2) - (views.right.measuredHeight / 2)
        views.right.layout(x1, y1, x1 + views.right.measuredWidth, y1 + views.right.measuredHeight)

        // Centers the right arrows at the midpoint of the right half, 3w/4; with w = 400 that is
        // 300 minus half their width.
        val xt2 = ((w - x1) / 2) + x1 - (views.rightArrows.measuredWidth / 2)
        val yt2 = (h / 2) - (views.rightArrows.measuredHeight / 2)
        views.rightArrows.layout(xt2, yt2, xt2 + views.rightArrows.measuredWidth, yt2 + views.rightArrows.measuredHeight)
    }

    // Finds a child of the inflated layout or fails with the missing id
    private fun requireChildView(id: Int): View =
        ViewLookup.findChildView(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
