/*
 * Closes a RationaleDialogFragment when invoked by calling its dismissInternal with both flags
 * false, then returns the unit value.
 */
package app.permissions;

import app.functions.Supplier;
import app.primitives.UnitValue;

public final class DialogDismissAction implements Supplier {
    public final RationaleDialogFragment dialogFragment;

    public DialogDismissAction(RationaleDialogFragment fragment) {
        this.dialogFragment = fragment;
    }

    @Override
    public final Object get() {
        this.dialogFragment.dismissInternal(false, false);
        return UnitValue.instance;
    }
}
