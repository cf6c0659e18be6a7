/*
 * Once contentFrame attaches to a window, this requests an insets pass on insetsFrame. It must be
 * registered on contentFrame, the view it removes itself from.
 */
package ui.bottomsheet2

import android.view.View
import android.widget.FrameLayout

class InsetsApplyOnAttach(
    private val contentFrame: FrameLayout,
    private val insetsFrame: FrameLayout
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        contentFrame.removeOnAttachStateChangeListener(this)
        insetsFrame.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(view: View) = Unit
}
