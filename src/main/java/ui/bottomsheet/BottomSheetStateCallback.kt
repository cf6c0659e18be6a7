/*
 * Turns sheet state changes into dialog actions. A hidden sheet cancels the dialog, and the first
 * expanded state calls the fragment's onExpanded. Slides and other states are ignored.
 */
package ui.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetStateCallback(
    private val fragment: BaseBottomSheetDialogFragment,
    private val dialog: BottomSheetDialog
) : BottomSheetBehavior.BottomSheetCallback() {

    /**
     * Per instance. Because the base fragment reuses its callback, later expansions, such as
     * dragging the sheet back up, do not call onExpanded again.
     */
    private var hasExpanded = false

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        /* no-op */
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> dialog.cancel()
            BottomSheetBehavior.STATE_EXPANDED -> {
                if (!hasExpanded) {
                    hasExpanded = true
                    fragment.onExpanded()
                }
            }
        }
    }
}
