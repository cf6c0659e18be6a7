/*
 * A scale-fit control button that wraps clicks like the fullscreen button. Its internal listener
 * runs any external listener, then asks scaleController to change the scale type.
 */
package one.video.controls.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import one.video.transform.TransformController

import ru.vk.store.tv.R

class ScaleButton(context: Context, attrs: AttributeSet?) : ControlButton(
    context = context,
    attrs = attrs,
    labelTextId = R.string.one_video_controls_button_scale_fit,
    drawableId = R.drawable.one_video_icon_video_scale_fit_24
) {

    private var clickListener: View.OnClickListener? = null

    // The controller is not kept; the getter always returns null.
    var scaleController: TransformController?
        get() = null
        set(value) {}

    init {
        // Installs through super, since the override below only stores the listener.
        super.setOnClickListener(ScaleClickListener())
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // Keeps outside listeners from replacing ScaleClickListener. They are saved and called
        // from it instead.
        clickListener = l
    }

    private inner class ScaleClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // The external listener runs before the scale change.
            clickListener?.onClick(v)
            scaleController?.changeScaleType()
        }
    }
}
