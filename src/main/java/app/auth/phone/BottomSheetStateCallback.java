package app.auth.phone;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet state callback that drives the expand behavior of a bottom sheet fragment. Both
 * callbacks read the view's window location. Until the sheet has been expanded once, entering the
 * collapsed state (4) forces it to the expanded state (3); the first time it reaches the expanded
 * state, onExpanded is called on the owning BottomSheetFragment.
 */
public final class BottomSheetStateCallback extends BottomSheetBehavior.d_2 {

    public final BottomSheetFragment owner;
    public final com.google.android.material.bottomsheet.b_2 dialog;
    /**
     * Set on the first expanded state and never reset, so both branches below stop acting after
     * that.
     */
    public boolean expanded;

    @Override
    public final void b(View view) {
        owner.sheetHelper.getClass();
        view.getLocationInWindow(new int[2]);
    }

    @Override
    public final void c(View view, int p0) {
        owner.sheetHelper.getClass();
        view.getLocationInWindow(new int[2]);
        // Before the first expansion, a collapsed state is answered with state 3; afterwards
        // collapsing is left alone.
        if (p0 == 4 && !expanded) {
            this.dialog.f().O(3);
        } else if (p0 == 3 && !expanded) {
            // Set before onExpanded so a state change raised from inside it cannot call it twice.
            expanded = true;
            owner.onExpanded();
        }
    }

    public BottomSheetStateCallback(BottomSheetFragment owner, com.google.android.material.bottomsheet.b_2 dialog) {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }
}
