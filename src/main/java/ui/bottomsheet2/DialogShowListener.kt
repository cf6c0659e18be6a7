/*
 * Show listener that styles the bottom sheet frame once the dialog appears, then reports the
 * fragment to its spec's callback.
 */
package ui.bottomsheet2

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.vk.store.tv.R

class DialogShowListener(
    private val fragment: BaseSheetFragment
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // When either fragment check fails, nothing runs, the callback included.
        if (fragment.R() && fragment.J() != null) {
            // The cast throws if this listener is attached to anything but a BottomSheetDialog.
            val dialog = dialogInterface as BottomSheetDialog
            val sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (sheet != null) {
                sheet.contentDescription = sheet.context.getString(
                    R.string.accessibility_dialog
                )
                // A transparent frame background leaves any background drawn by the sheet content
                // visible.
                sheet.setBackgroundResource(android.R.color.transparent)
                val behavior = BottomSheetBehavior.G(sheet)
                behavior.O(3)
                // The N and M calls are skipped only when the fragment is both draggable and full
                // height.
                if (!fragment.isDraggable() || !fragment.isFullHeight()) {
                    behavior.N(Int.MAX_VALUE)
                    behavior.M(false)
                }
            }
            val container = dialog.findViewById<FrameLayout>(R.id.container)
            val callback = fragment.spec().callback
            callback?.onResult(fragment)
        }
    }
}
