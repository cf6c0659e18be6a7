/*
 * Image view for seek preview frames: it has a placeholder background, corners clipped to a
 * rounded outline of a shared radius, matrix scaling and an optional thin border drawn on top.
 * Duration and position are stored only when they change, and the loader and timeline image
 * setters keep nothing.
 */
package one.video.controls.view.seekpreview

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import d30.ImageLoader
import l20.RoundedOutlineProvider
import ru.vk.store.tv.R
import u20.ImageAttacher
import u20.TimelineImages

class SeekPreviewImageView(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatImageView(context, attrs, 0) {

    init {
        setBackgroundResource(R.drawable.one_video_seek_preview_placeholder)
        clipToOutline = true
        outlineProvider = RoundedOutlineProvider(cornerRadius)
        scaleType = ImageView.ScaleType.MATRIX
    }

    /**
     * Redraws only when the value actually changes.
     */
    var showBorder: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var duration: Long = -1
        set(value) {
            if (value != field) {
                field = value
            }
        }

    var position: Long = -1
        set(value) {
            if (value != field) {
                field = value
            }
        }

    init {
        ImageAttacher(this)
    }

    /**
     * The stroke is half a dp, computed from the system display density.
     */
    private val borderPaint = Paint().apply {
        color = context.getColor(R.color.one_video_white_alpha60)
        isAntiAlias = true
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, Resources.getSystem().displayMetrics)
        style = Paint.Style.STROKE
    }

    init {
        Matrix()
    }

    /**
     * The border is drawn after the image so that it sits on top; the stroke straddles the view's
     * edge, so half of its width falls outside the view.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (showBorder) {
            canvas.drawRoundRect(
                /* left = */ 0f,
                /* top = */ 0f,
                /* right = */ width.toFloat(),
                /* bottom = */ height.toFloat(),
                /* rx = */ cornerRadius,
                /* ry = */ cornerRadius,
                borderPaint,
            )
        }
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
    }

    var imageLoader: ImageLoader
        get() = throw RuntimeException("imageLoader is null")
        set(value) {
            // The loader is not kept, so reading it back fails.
        }

    var timelineImages: TimelineImages?
        get() = null
        set(values) {
            // This view keeps no timeline images.
        }

    companion object {
        /**
         * The outline and the border both use this radius, so their corners match; it is computed
         * once from the system density.
         */
        val cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics)
    }
}
