package app.dialog;

import app.primitives.UnitValue;

import ui.bottomsheet2.BaseSheetFragment;

import kotlin.jvm.functions.Function0;

import runtime.SpecWrapper;

/**
 * Closes the sheet whose reference is put into the wrapper after the sheet is shown.
 */
public final class DialogCloseAction implements Function0 {
    public final SpecWrapper holder;

    public DialogCloseAction(SpecWrapper specWrapper) {
        this.holder = specWrapper;
    }

    @Override // functions.Function0
    public final Object invoke() {
        BaseSheetFragment baseSheetFragment = (BaseSheetFragment) this.holder.value;
        // If no sheet has been stored yet, nothing is closed, but Unit is still returned.
        if (baseSheetFragment != null) {
            baseSheetFragment.close();
            return UnitValue.instance;
        }
        return UnitValue.instance;
    }
}
