/*
 * Dialog base class that shows itself only when fragmentManager.R() is false and routes dismiss,
 * onDismiss and w0 into notifyDismissOnce, whose flag makes every later call return early until
 * the next successful B0.
 */
package ui.bottomsheet2

import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import b5.e_2
import k.r_2

abstract class BaseBottomSheetDialog : r_2() {
    private val dismissObserver = e_2()
    private var observerNotified = false

    /**
     * The flag is cleared only after super.B0 has run, so a skipped call leaves the earlier state
     * in place.
     */
    override fun B0(fragmentManager: FragmentManager, tag: String?) {
        if (!fragmentManager.R()) {
            super.B0(fragmentManager, tag)
            observerNotified = false
        }
    }

    fun notifyDismissOnce() {
        if (observerNotified) return
        observerNotified = true
    }

    override fun dismiss() {
        x0(false, false)
        notifyDismissOnce()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        notifyDismissOnce()
    }

    override fun w0() {
        super.w0()
        notifyDismissOnce()
    }

    interface DismissListener {
        fun onShown()

        fun onDismissed()
    }
}
