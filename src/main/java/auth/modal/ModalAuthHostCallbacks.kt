/*
 * Forwards modal authentication host events to a QR authentication bottom sheet held as callbacks.
 * Cancelling clears need_finish_activity before calling F0, and host readiness calls B0 only when
 * no matching fragment is already registered.
 */
package auth.modal

import android.content.ComponentCallbacks
import app.auth.qr.ModalAuthListener
import app.auth.qr.QrAuthBottomSheet
import com.vk.auth.modal.base.ModalAuthHostActivity
import ui.bottomsheet2.BaseSheetFragment

class ModalAuthHostCallbacks(val callbacks: ComponentCallbacks) : ModalAuthListener {
    override fun onCancel() {
        // callbacks must be a QrAuthBottomSheet; any other ComponentCallbacks throws
        // ClassCastException here and in onHostReady.
        val qrAuthBottomSheet = callbacks as QrAuthBottomSheet<*>
        val args = qrAuthBottomSheet.arguments
        // If the sheet has no arguments Bundle, the flag is not written and F0 still runs.
        if (args != null) {
            args.putBoolean("need_finish_activity", false)
        }
        qrAuthBottomSheet.F0()
    }

    override fun onHostReady(activity: ModalAuthHostActivity) {
        val qrAuthBottomSheet = callbacks as QrAuthBottomSheet<*>
        val tag = "modal_auth_fragment_tag"
        val fragmentManager = activity.supportFragmentManager

        val clazz = qrAuthBottomSheet.javaClass
        val dialogFragment = BaseSheetFragment.findFragment(fragmentManager, tag, clazz)

        // The lookup uses both the tag and the sheet's class, so a repeated onHostReady skips B0
        // once a match is found.
        if (dialogFragment == null) {
            try {
                qrAuthBottomSheet.B0(fragmentManager, tag)
            } catch (e: IllegalStateException) {
                // The exception is printed and not rethrown, so onHostReady returns normally.
                e.printStackTrace()
            }
        }
    }
}
