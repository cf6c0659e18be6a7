/*
 * Shows a single preview image from an inflated layout and keeps it centered in this frame. The
 * image's border, outline clipping and background are turned off, so it draws as a bare image. A
 * seek bar assigned to seekBarView gets a preview listener built around this layout. Timeline
 * images and the image loader are handed straight to the image view.
 */
package one.video.controls.view.seekpreview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import d20.ImageBinding
import d30.ImageLoader
import oq0.ChildViewFinder
import p20.SeekBarApi
import ru.vk.store.tv.R
import u20.SeekBarPreviewListener
import u20.SeekPreviewView
import u20.TimelineImages

internal class FullSeekPreviewLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0, 0), SeekPreviewView  {

    private val seekBarListener: SeekBarPreviewListener
    /**
     * The listener is removed from the old bar before it is added to the new one, so it stays on
     * one bar; assigning null only detaches it.
     */
    var seekBarView: SeekBarApi? = null
        set(value) {
            field?.removeListener(seekBarListener)
            value?.addListener(seekBarListener)
            field = value
        }

    private val views: ImageBinding

    override fun getView(): FullSeekPreviewLayout = this

    override var timelineImages: TimelineImages?
        get() = null
        set(images) {
            val image = views.seekPreviewImage
            timelineImages
            image.setBackgroundColor(Color.TRANSPARENT)
            views.seekPreviewImage.timelineImages = images
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.one_video_full_seek_preview_layout, this)
        val image = ChildViewFinder.findById<SeekPreviewImageView>(this, R.id.seek_preview_image)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.seek_preview_image),
            )
        views = ImageBinding(this, image)
            .apply {
                seekPreviewImage.showBorder = false
                seekPreviewImage.clipToOutline = false
                seekPreviewImage.outlineProvider = null
                seekPreviewImage.setBackgroundColor(Color.TRANSPARENT)
            }
        seekBarListener = SeekBarPreviewListener(this)
    }

    /**
     * After the default frame layout, the image is centered again; a 400 px frame and a 300 px
     * image give 50 px on each side, and 401 and 300 give 50 and a right edge at 351.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val sidePadding = (measuredWidth - views.seekPreviewImage.measuredWidth) / 2
        val topPadding = (measuredHeight - views.seekPreviewImage.measuredHeight) / 2
        views.seekPreviewImage.layout(sidePadding, topPadding, measuredWidth - sidePadding, measuredHeight - topPadding)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setImageLoader(imageLoader: ImageLoader) {
        views.seekPreviewImage.imageLoader = imageLoader
    }
}
