package app.auth.phone;

import androidx.appcompat.widget.Toolbar;

/**
 * Shared runnable: kind 0 calls expandBottomSheet on a BottomSheetFragment, any other kind calls
 * n() on a Toolbar.
 */
public final class ToolbarOrFragmentRunnable implements Runnable {

    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // The target's type must match the kind; a mismatched pair throws ClassCastException when
        // run.
        switch (kind) {
            case 0:
                ((BottomSheetFragment) target).expandBottomSheet();
                return;
            default: {
                ((Toolbar) target).n();
                return;
            }
        }
    }

    public ToolbarOrFragmentRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
