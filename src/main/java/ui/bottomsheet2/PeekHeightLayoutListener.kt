/*
 * One-shot layout listener that sets the sheet's peek height from the target's laid-out height,
 * bounded through calculatePeekHeight by minHeight and maxHeight. A new registration is needed to
 * recompute after later layouts.
 */
package ui.bottomsheet2

import android.view.View

class PeekHeightLayoutListener(
    private val sheet: BottomSheetController,
    private val minHeight: Int,
    private val maxHeight: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        target: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        target.removeOnLayoutChangeListener(this)
        sheet.setPeekHeight(sheet.calculatePeekHeight(target.height, minHeight, maxHeight))
    }
}
