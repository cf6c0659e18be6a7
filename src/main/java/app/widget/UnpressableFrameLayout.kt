package app.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Pressing the frame leaves its children looking unpressed.
 */
internal class UnpressableFrameLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    override fun dispatchSetPressed(pressed: Boolean) {
        // The pressed state is not passed on to children.
    }
}
