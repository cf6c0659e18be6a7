/*
 * Cancel button for the extended seek bar, drawn as a cancel icon over a white ripple circle.
 * Clicks go to a CancelClickListener given this view, which also exposes a listener and two
 * handlers as public fields.
 */
package one.video.controls.view.seekbar.extend

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import drawables.DrawableUtils
import extendseek.CancelClickListener
import ru.vk.store.tv.R
import seekstate.ExtendSeekListener
import sideeffect.VideoSideEffectHandler
import videoaction.VideoActionHandler

class CancelExtendSeekBarView : AppCompatImageView {

    var listener: ExtendSeekListener? = null
    var videoActionHandler: VideoActionHandler? = null
    var videoSideEffectHandler: VideoSideEffectHandler? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // The deprecated setter is kept, with its warning suppressed.
        @Suppress("DEPRECATION")
        setBackgroundDrawable(DrawableUtils.loadDrawable(R.drawable.one_video_ripple_circle_white, context))
        setImageDrawable(DrawableUtils.loadDrawable(R.drawable.one_video_icon_cancel_24, context))
        setOnClickListener(CancelClickListener(this))
    }
}
