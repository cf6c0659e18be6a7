/*
 * A labelled control button with the rate-outline icon whose click asks feedbackController to open
 * the feedback dialog.
 */
package one.video.controls.view

import android.content.Context
import android.util.AttributeSet

import one.video.controls.feedback.FeedbackController

import ru.vk.store.tv.R

class FeedbackButton(context: Context, attrs: AttributeSet?) : ControlButton(
    context = context,
    attrs = attrs,
    labelTextId = R.string.one_video_controls_button_feedback,
    drawableId = R.drawable.one_video_icon_rate_outline_24
) {

    // The controller is not kept; the getter always returns null.
    var feedbackController: FeedbackController?
        get() = null
        set(value) {}

    init {
        // The safe call skips the dialog when the getter yields no controller.
        setOnClickListener { feedbackController?.openFeedbackDialog() }
    }
}
