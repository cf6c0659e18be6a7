/*
 * One-shot layout listener that runs after the first layout of the view it is registered on. It
 * copies modalBehavior.o into the sheet state, refreshes content when needsRefresh is set, and
 * reattaches both accessory containers. It then relays out the sheet and invalidates the top
 * container.
 */
package ui.bottomsheet2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.vk.core.view.components.bottombar.VkBottomAccessory

class BottomSheetLayoutUpdater(
    private val sheet: BottomSheetController
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        child: View,
        left: Int,
        top: Int,
        width: Int,
        paddingTop: Int,
        previousLeft: Int,
        previousTop: Int,
        previousWidth: Int,
        previousPaddingTop: Int
    ) {
        // Removing itself first means a layout caused by updateLayout below does not run this
        // again.
        child.removeOnLayoutChangeListener(this)
        // With no modal behavior, the state falls back to STATE_HIDDEN.
        val newState = sheet.modalBehavior?.o ?: BottomSheetBehavior.STATE_HIDDEN
        sheet.setState(newState)
        if (sheet.needsRefresh) {
            sheet.syncContent()
        }
        sheet.attachAccessory(sheet.topContainer)
        sheet.attachAccessory(sheet.bottomContainer)
        sheet.updateLayout()
        val topAccessory = sheet.topContainer as? VkBottomAccessory
        topAccessory?.invalidate()
    }
}
