/*
 * A cast control button that tints its icon by state. The icon uses the active color when the
 * ButtonState is active and white otherwise. The last state is remembered so that repeating the
 * same update does not reassign the tint.
 */
package one.video.controls.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.util.AttributeSet

import one.video.controls.dialogs.DialogLifecycleListener
import one.video.controls.view.state.ButtonState

import ru.vk.store.tv.R

class CastButton(context: Context, attrs: AttributeSet?) :
    ControlButton(context, attrs, 0, R.drawable.one_video_icon_cast_24, 0) {

    private val activeTintColor = context.getColor(R.color.one_video_seek_bar_record_progress)
    private val inactiveTintColor = context.getColor(R.color.one_video_white)
    private var state: ButtonState? = null

    var dialogLifecycleListener: DialogLifecycleListener? = null

    fun updateState(state: ButtonState) {
        // Equality, not identity, decides the skip. The first call always applies, since the
        // stored state starts null and the argument cannot be null.
        if (this.state == state) return
        this.state = state
        imageTintList = ColorStateList.valueOf(
            if (state.active) {
                activeTintColor
            } else {
                inactiveTintColor
            }
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
    }
}
