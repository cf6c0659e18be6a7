package app.ui.snackbar;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import wu.a_2;
import wu.o_2;

/**
 * Constructor order differs from field order: theme comes sixth, after onClick.
 */
public final class ToolbarComposable implements o_2 {
    public final String title;
    public final a_2 action;
    public final Modifier theme;
    public final SnackbarParams header;
    public final SnackbarState state;
    public final a_2 onClick;
    public final int flags;

    public ToolbarComposable(String title, a_2 action, SnackbarParams header, SnackbarState state, a_2 onClick, Modifier theme, int flags) {
        this.title = title;
        this.action = action;
        this.header = header;
        this.state = state;
        this.onClick = onClick;
        this.theme = theme;
        this.flags = flags;
    }

    @Override
    public final Object t(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags | 1 sets bit 0; for example, 2 becomes 3.
        SnackbarComposables.ActionButton(this.title, this.action, this.header, this.state, this.onClick, this.theme, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
