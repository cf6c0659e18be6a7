/*
 * Presents a dialog fragment as a bottom sheet when a subclass overrides shouldUseBottomSheet to
 * return true. onCreateDialog starts the sheet hidden and installs a show listener. For a_2
 * instances, onStart hides the sheet view and posts a delayed runnable; other fragments attach
 * sheetHelper to the dialog. expandBottomSheet does a one-time setup and forces the expanded
 * state. onStop releases sheetHelper's animator and listeners, and onDismiss removes
 * sheetCallback2 from the behavior. The sheetSetUp and expandRequested flags keep an early expand
 * request so that onStart can replay it once the sheet view exists.
 */
package app.auth.phone

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import ui.bottomsheet.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vk.auth.ui.consent.a_2
import contexts.ComponentContext
import helpers.setInvisible
import helpers.show
import ru.vk.store.tv.R
import styling.ThemeWrapper

/**
 * Base dialog fragment whose dialog may be handled as a bottom sheet.
 * Subclasses opt in via [shouldUseBottomSheet] and can request expansion via [expandBottomSheet].
 */
public abstract class BottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Its animator and listeners are released in onStop; it is attached to the dialog either in
     * onStart or in expandBottomSheet.
     */
    public val sheetHelper = BottomSheetHelper()
    /**
     * Removed from the sheet behavior's b0 in onDismiss and nulled first, so the removal runs at
     * most once.
     */
    public var sheetCallback2: BottomSheetStateCallback? = null
    /**
     * Runnable that onStart posts with a 600 ms delay; expandBottomSheet removes it so it cannot
     * run after the sheet has already been shown.
     */
    public var pendingShowRunnable: ToolbarOrFragmentRunnable? = null
    /**
     * Set once expandBottomSheet reaches the sheet view; after that, later calls return early and
     * onStart no longer hides the sheet.
     */
    public var sheetSetUp: Boolean = false
    /**
     * Set before any early return on a missing dialog or sheet view, so onStart can retry the
     * expansion later.
     */
    public var expandRequested: Boolean = false

    final override fun createComponent(context: Context): ComponentContext {
        return ThemeWrapper.wrap(context)
    }

    /**
     * With the default false, every lifecycle override here skips all sheet handling.
     */
    public open fun shouldUseBottomSheet(): Boolean = false

    public fun expandBottomSheet() {
        if (!shouldUseBottomSheet()) return
        if (this !is a_2) return
        expandRequested = true
        // Setup has already run; only the request flag was refreshed.
        if (sheetSetUp) return
        val f = dialog ?: return
        val sheetDialog = f as? BottomSheetDialog ?: return
        val sheet = sheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            ?: return

        sheetSetUp = true
        // Cancels the delayed show from onStart, because the sheet is shown directly below.
        pendingShowRunnable?.let { sheet.removeCallbacks(it) }
        pendingShowRunnable = null

        val window = requireContext()

        sheetHelper.attachTo(window, sheetDialog)

        // Show the sheet
        sheet.show()

        // The state is written only when it differs, so a repeat call on an expanded sheet changes
        // nothing.
        val behavior = BottomSheetBehavior.from(sheet)
        if (behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    final override fun onStart() {
        super.onStart()
        if (shouldUseBottomSheet()) {
            val f = dialog
            val sheetDialog = f as? BottomSheetDialog
            sheetDialog?.p = true
            // The else branch covers non-a_2 fragments and also a_2 fragments already set up; in
            // both cases sheetHelper is attached again.
            if (this is a_2 && !sheetSetUp) {
                f?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                if (!sheetSetUp) {
                    val f2 = dialog
                    val d2 = f2 as? BottomSheetDialog
                    val sheet2 = d2?.findViewById<View>(R.id.design_bottom_sheet)
                    if (sheet2 != null) {
                        sheet2.setInvisible()
                        // The sheet stays invisible until this runnable runs 600 ms later, or
                        // until expandBottomSheet shows it sooner.
                        val runnable = ToolbarOrFragmentRunnable(0, this)
                        sheet2.postDelayed(runnable, 600L)
                        pendingShowRunnable = runnable
                        // Replays an expand request made before the sheet view could be found.
                        if (expandRequested) {
                            expandBottomSheet()
                        }
                    }
                    return
                }
            } else {
                val f3 = dialog
                if (f3 != null) {
                    sheetHelper.attachTo(requireContext(), f3)
                }
            }
        }
    }

    /**
     * Teardown runs before super.onStop, while the dialog and its views can still be reached.
     */
    final override fun onStop() {
        if (shouldUseBottomSheet()) {
            val f = dialog
            val sheetDialog = f as? BottomSheetDialog
            sheetDialog?.p = false
            sheetHelper.animator?.cancel()
            sheetHelper.animator = null
            val sheet = if (f != null) {
                f.findViewById<View>(R.id.design_bottom_sheet)
            } else {
                null
            }
            // Listeners are detached only when the sheet view is found, but the helper fields are
            // cleared either way.
            sheetHelper.layoutListener?.let { listener ->
                sheet?.removeOnLayoutChangeListener(listener)
            }
            sheetHelper.layoutListener = null
            sheetHelper.preDrawListener?.let { listener ->
                sheet?.viewTreeObserver?.removeOnPreDrawListener(listener)
            }
            sheetHelper.preDrawListener = null
            if (f != null) {
                // Puts the window background back to full opacity (255).
                f.window?.decorView?.background?.setAlpha(255)
            }
        }
        super.onStop()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val callback = sheetCallback2 ?: return
        sheetCallback2 = null
        val behavior = (dialog as? BottomSheetDialog)
            ?.findViewById<View>(R.id.design_bottom_sheet)
            ?.let { sheet -> BottomSheetBehavior.from(sheet) }
        behavior?.b0?.remove(callback)
    }

    /**
     * When bottom-sheet mode is on, super must return a BottomSheetDialog; otherwise the cast
     * throws ClassCastException.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (shouldUseBottomSheet()) {
            val dialog2 = dialog as BottomSheetDialog
            dialog2.p = true
            val behavior = dialog2.behavior
            // The sheet starts hidden; BottomSheetShowListener gets this fragment and the dialog
            // for when the dialog is shown.
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
            dialog2.setOnShowListener(BottomSheetShowListener(this, dialog2))
        }
        return dialog
    }
}
