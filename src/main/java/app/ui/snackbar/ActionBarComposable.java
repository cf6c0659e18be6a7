/*
 * Replays SnackbarComposables.SnackbarLayout with the stored header, state, options and action
 * whenever t is called with a Composer.
 */
package app.ui.snackbar;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import ui.snackbar.SnackbarMessage;

import wu.Producer;
import wu.o_2;

public final class ActionBarComposable implements o_2 {
    public final SnackbarState state;
    public final SnackbarParams header;
    public final SnackbarMessage options;
    public final Producer action;

    public ActionBarComposable(SnackbarParams header, SnackbarState state, SnackbarMessage options, Producer action, int i) {
        this.header = header;
        this.state = state;
        this.options = options;
        this.action = action;
    }

    @Override
    public final Object t(Object obj, Object obj2) {
        // A null or non-Integer second argument throws before the layout call is made.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed value is the fixed 49 rather than a stored field, so every replay passes the
        // same flags whatever the caller supplied.
        SnackbarComposables.SnackbarLayout(this.header, this.state, this.options, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
