/*
 * One-shot layout listener: on the first layout of the view it is registered on, it binds the
 * stored content view to the sheet and then notifies the sheet of the change.
 */
package ui.bottomsheet2

import android.view.View

class ContentLayoutListener(
    private val content: View,
    private val sheet: BottomSheetController
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        child: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        child.removeOnLayoutChangeListener(this)
        sheet.bindView(content)
        sheet.notifyLayoutChanged()
    }
}
