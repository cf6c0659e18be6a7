/*
 * Replays SnackbarComposables.StartContent with the stored options and header whenever t is
 * called, returning Unit.
 */
package app.ui.snackbar;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import ui.snackbar.SnackbarMessage;

import wu.o_2;

public final class TitleComposable implements o_2 {
    public final SnackbarMessage options;
    public final SnackbarParams header;
    public final int flags;

    public TitleComposable(SnackbarMessage options, SnackbarParams header, int flags) {
        this.options = options;
        this.header = header;
        this.flags = flags;
    }

    @Override
    public final Object t(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of flags is set before updateChangedFlags, so a stored 4 is passed as 5 and a
        // stored 5 stays 5.
        SnackbarComposables.StartContent(this.options, this.header, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
