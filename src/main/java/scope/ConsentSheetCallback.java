/*
 * Bottom-sheet callback that acts the first time the consent sheet reaches STATE_EXPANDED while
 * the fragment's resizePending flag is set. It then clears the flag, unregisters itself from the
 * behaviour and calls wrapContent on the sheet view.
 */
package scope;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.vk.auth.ui.consent.ConsentDialogFragment;

import ui.bottomsheet.BaseBottomSheetDialogFragment;

public final class ConsentSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final ConsentDialogFragment consent;
    public final BottomSheetBehavior<View> behavior;

    public ConsentSheetCallback(ConsentDialogFragment consentFrag, BottomSheetBehavior<View> consentBehavior) {
        this.consent = consentFrag;
        this.behavior = consentBehavior;
    }

    @Override
    public final void onSlide(View view, float f) {
    }

    @Override
    public final void onStateChanged(View view, int i) {
        // Other states are ignored.
        if (i == BottomSheetBehavior.STATE_EXPANDED) {
            ConsentDialogFragment dlg = this.consent;
            if (dlg.resizePending) {
                dlg.resizePending = false;
                // Unregistering means later expansions no longer reach this callback, so
                // wrapContent runs at most once per registration.
                this.behavior.removeBottomSheetCallback(this);
                BaseBottomSheetDialogFragment.wrapContent(view);
            }
        }
    }
}
