/*
 * A control button showing the bug-report outline icon, with no label id or click handling of its
 * own.
 */
package one.video.controls.view

import android.content.Context
import android.util.AttributeSet

import ru.vk.store.tv.R

class TechBugReportButton(context: Context, attrs: AttributeSet?) : ControlButton(
    context = context,
    attrs = attrs,
    drawableId = R.drawable.one_video_icon_bugreport_outline_24
)
