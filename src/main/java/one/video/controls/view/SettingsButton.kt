/*
 * A labelled control button with the gear icon that holds a dialog lifecycle listener for callers
 * to set. Configuration changes are passed straight to the parent.
 */
package one.video.controls.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet

import one.video.controls.dialogs.DialogLifecycleListener

import ru.vk.store.tv.R

class SettingsButton(context: Context, attrs: AttributeSet?) : ControlButton(
    context = context,
    attrs = attrs,
    labelTextId = R.string.one_video_controls_button_settings,
    drawableId = R.drawable.one_video_icon_gear_24
) {

    var dialogLifecycleListener: DialogLifecycleListener? = null

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }
}
