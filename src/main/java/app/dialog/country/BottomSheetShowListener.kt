/*
 * Expands a BottomSheetDialog to full height when it is shown. It finds the sheet's container
 * view, sets its behaviour state to expanded and stretches its layout height to match the parent.
 */
package app.dialog.country

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.vk.store.tv.R

class BottomSheetShowListener : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        // The cast throws if this listener is attached to any other dialog type.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheetInternal: View? = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
        if (bottomSheetInternal != null) {
            BottomSheetBehavior.from(bottomSheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
            val layoutParams = bottomSheetInternal.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheetInternal.layoutParams = layoutParams
        }
    }
}
