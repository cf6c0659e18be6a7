package app.ui.snackbar;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import wu.a_2;
import wu.o_2;

/**
 * Replays SnackbarSurface with whichever Composer t receives.
 */
public final class FooterComposable implements o_2 {
    public final SnackbarParams header;
    public final a_2 action;
    public final Modifier theme;
    public final o_2 content;
    public final int flags;

    public FooterComposable(SnackbarParams header, a_2 action, Modifier theme, o_2 content, int flags) {
        this.header = header;
        this.action = action;
        this.theme = theme;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object t(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags | 1 keeps the stored bits and sets bit 0, so flags 0 and 1 both pass 1.
        SnackbarComposables.SnackbarSurface(this.header, this.action, this.theme, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
