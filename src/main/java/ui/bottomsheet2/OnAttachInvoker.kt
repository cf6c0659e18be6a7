/*
 * Calls sheet.onWindowAttached on the first attach and unregisters from the stored view, so it
 * must be added to that view.
 */
package ui.bottomsheet2

import android.view.View

class OnAttachInvoker(
    private val view: View,
    private val sheet: BottomSheetController
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        sheet.onWindowAttached()
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
