/*
 * A fullscreen control button that keeps its own click listener installed. On a click, that
 * listener runs any external listener first and then asks fullscreenController to toggle
 * fullscreen.
 */
package one.video.controls.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import one.video.controls.fullscreen.FullscreenController

import ru.vk.store.tv.R

class FullscreenButton(context: Context, attrs: AttributeSet?) : ControlButton(
    context = context,
    attrs = attrs,
    labelTextId = R.string.one_video_controls_button_fullscreen,
    drawableId = R.drawable.one_video_icon_fullscreen_24
) {
    private var clickListener: View.OnClickListener? = null

    // The controller is not kept; the getter always returns null.
    var fullscreenController: FullscreenController?
        get() = null
        set(value) {}

    init {
        // Goes through super because this class's override only stores the listener, so installing
        // through it would never register the internal one.
        super.setOnClickListener(FullscreenClickListener())
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // Outside listeners are stored rather than installed, so they cannot replace the internal
        // one. Passing null only drops the stored listener.
        clickListener = l
    }

    private inner class FullscreenClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            clickListener?.onClick(v)
            fullscreenController?.changeFullscreenState()
        }
    }
}
