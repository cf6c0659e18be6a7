package app.auth.phone;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ru.vk.store.tv.R;

import ui.bottomsheet.BaseBottomSheetDialogFragment;

/**
 * Listener registered on the bottom sheet dialog's OnShowListener. When the dialog is shown, it
 * looks up the bottom sheet view, registers a BottomSheetStateCallback (kept in the fragment's
 * sheetCallback2) on its BottomSheetBehavior and passes the view to
 * BaseBottomSheetDialogFragment.wrapContent.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final BottomSheetFragment owner;
    public final com.google.android.material.bottomsheet.b_2 dialog;

    public BottomSheetShowListener(BottomSheetFragment fragment, com.google.android.material.bottomsheet.b_2 dialog) {
        this.owner = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface p0) {
        View sheetContainer;
        BottomSheetBehavior behavior;
        // If the sheet view is not found, no callback is created or registered.
        sheetContainer = dialog.findViewById(R.id.design_bottom_sheet);
        if (sheetContainer != null) {
            behavior = BottomSheetBehavior.G(sheetContainer);
            // Stored on the fragment before being added, replacing any callback previously held in
            // sheetCallback2.
            owner.sheetCallback2 = new BottomSheetStateCallback(owner, dialog);
            behavior.A(owner.sheetCallback2);
            BaseBottomSheetDialogFragment.wrapContent(sheetContainer);
        }
    }
}
