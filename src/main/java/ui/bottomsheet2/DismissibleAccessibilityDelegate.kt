/*
 * Accessibility delegate that offers a dismiss action only while the sheet is cancelable, and
 * carries it out by calling sheet.cancel.
 */
package ui.bottomsheet2

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import b5.a_2
import c5.q_2

class DismissibleAccessibilityDelegate(
    private val sheet: BottomSheetController
) : a_2() {
    override fun d(host: View, info: q_2) {
        super.d(host, info)
        if (sheet.cancelable) {
            info.a(AccessibilityNodeInfo.ACTION_DISMISS)
            info.a.setDismissable(true)
        } else {
            info.a.setDismissable(false)
        }
    }

    /**
     * Dismiss on a non-cancelable sheet and all other actions fall through to the superclass,
     * whose result is returned.
     */
    override fun g(view: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_DISMISS && sheet.cancelable) {
            sheet.cancel()
            return true
        }
        return super.g(view, action, args)
    }
}
