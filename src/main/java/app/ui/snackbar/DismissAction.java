/*
 * Runs three steps in order: sheet.a(), then dialog.dismiss(), then the message's onDismiss
 * producer if one is set.
 */
package app.ui.snackbar;

import h2.i0_2;

import app.ui5.f0_2;

import ui.snackbar.SnackbarMessage;

import wu.Producer;

public final class DismissAction implements Producer {
    public final i0_2 sheet;
    public final f0_2 dialog;
    public final SnackbarMessage options;

    public DismissAction(i0_2 sheet, f0_2 dialog, SnackbarMessage options) {
        this.sheet = sheet;
        this.dialog = dialog;
        this.options = options;
    }

    @Override
    public final Object a() {
        this.sheet.a();
        this.dialog.dismiss();
        Producer onDismiss = this.options.getOnDismiss();
        // A null onDismiss is skipped, and an exception from either earlier step stops the
        // callback from running.
        if (onDismiss != null) {
            onDismiss.a();
        }
        return hu.f0_2.a;
    }
}
