package ui.bottomsheet3

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Click listener of the sheet's two buttons: the button's tag (DialogInterface.BUTTON_POSITIVE or
 * BUTTON_NEGATIVE, set in setupButtons) picks the controller's listener, then the sheet closes.
 */
class Helper(
    private val controller: BottomSheetController,
    private val dialog: DialogFragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (view.tag) {
            -1 -> controller.positiveListener?.onCancel()
            -2 -> controller.negativeListener?.onCancel()
        }
        dialog.dismiss()
    }
}
