/*
 * Function0 that reads a BaseSheetFragment from a shared Ref.ObjectRef at call time and calls F0
 * on it. FullscreenErrorDialog gives it to the error view before the sheet exists and fills the
 * reference afterwards.
 */
package app.dialog;

import app.primitives.UnitValue;

import ui.bottomsheet2.BaseSheetFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref;

public final class DialogCloseAction implements Function0 {
    public final Ref.ObjectRef holder;

    public DialogCloseAction(Ref.ObjectRef specWrapper) {
        this.holder = specWrapper;
    }

    @Override // functions.Function0
    public final Object invoke() {
        BaseSheetFragment baseSheetFragment = (BaseSheetFragment) this.holder.element;
        // While no sheet has been stored, F0 is skipped; the unit value is returned in both cases.
        if (baseSheetFragment != null) {
            baseSheetFragment.F0();
            return UnitValue.instance;
        }
        return UnitValue.instance;
    }
}
