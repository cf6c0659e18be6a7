/*
 * A bottom sheet asking the user to confirm an entry; cancelling it finishes the host activity if
 * that is required.
 */
package app.entry

import app.auth.qr.QrAuthBottomSheet
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import ui.bottomsheet2.CancelActionAdapter

internal class ConfirmEntryFragment : QrAuthBottomSheet<Any>() {

    init {
        // Assigned in init, so cancel behaves this way from construction on.
        cancelAction = CancelActionAdapter(FinishActivityAction(this))
    }

    override val eventScreen: EventScreen
        get() = EventScreen.ENTRY_ASK_CONFIRM

    /**
     * A callable class, so cancelAction can hold the fragment and call into it later.
     */
    class FinishActivityAction(private val fragment: ConfirmEntryFragment) : () -> Unit {
        override fun invoke() {
            fragment.finishActivityIfRequired()
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
