/*
 * Open sheet fragment that also implements DialogInterface and shares a static set with the two
 * actions ACCEPT and CANCEL.
 */
package app.ui.dialog

import android.content.DialogInterface
import ui.sheet.BaseSheetFragment

open class ConfirmationDialog : BaseSheetFragment(), DialogInterface {

    companion object {
        @JvmField
        val DIALOG_ACTIONS: Set<DialogAction> = setOf(DialogAction.ACCEPT, DialogAction.CANCEL)
    }
}
