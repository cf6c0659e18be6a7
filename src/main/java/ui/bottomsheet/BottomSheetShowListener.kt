/*
 * When the dialog appears, finds its sheet view, attaches the given callback, forces the sheet
 * fully expanded and then resizes it to wrap its content. If the sheet view is missing, it does
 * nothing.
 */
package ui.bottomsheet

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.vk.store.tv.R

class BottomSheetShowListener(
    private val callback: BottomSheetBehavior.BottomSheetCallback,
    fragment: BaseBottomSheetDialogFragment
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet: View = bottomSheetDialog.findViewById(R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // The callback is added before the state is set, so it sees this first transition to
        // expanded.
        behavior.addBottomSheetCallback(callback)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        BaseBottomSheetDialogFragment.wrapContent(bottomSheet)
    }
}
