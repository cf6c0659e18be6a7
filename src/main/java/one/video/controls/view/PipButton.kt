package one.video.controls.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import one.video.controls.pip.PipController

import ru.vk.store.tv.R

/**
 * A picture-in-picture control button whose click asks pipController to start PiP.
 */
class PipButton(context: Context, attrs: AttributeSet?) : ControlButton(
    context = context,
    attrs = attrs,
    labelTextId = R.string.one_video_controls_button_pip,
    drawableId = R.drawable.one_video_icon_pip_24
) {

    init {
        // setOnClickListener is not overridden here, so any later listener set on this button
        // replaces PipClickListener and the PiP start with it.
        setOnClickListener(PipClickListener())
    }

    // The controller is not kept; the getter always returns null.
    var pipController: PipController?
        get() = null
        set(value) {}

    inner class PipClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            pipController?.startPip()
        }
    }
}
