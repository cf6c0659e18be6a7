package app.ui.snackbar;

import androidx.compose.runtime.Composer;

import c2.h_2;

import kotlin.Unit;

import wu.a_2;
import wu.o_2;

/**
 * Replays SnackbarSurface with whichever Composer t receives.
 */
public final class FooterComposable implements o_2 {
    public final SnackbarParams header;
    public final a_2 action;
    public final h_2 theme;
    public final o_2 content;
    public final int flags;

    public FooterComposable(SnackbarParams header, a_2 action, h_2 theme, o_2 content, int flags) {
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
        SnackbarComposables.SnackbarSurface(this.header, this.action, this.theme, this.content, composer, f10.a_2.e(this.flags | 1));
        return Unit.INSTANCE;
    }
}
