package app.ui.snackbar;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import ui.snackbar.SnackbarMessage;

import wu.a_2;
import wu.o_2;

public final class SectionComposable implements o_2 {
    public final SnackbarMessage header;
    public final a_2 body;
    public final Modifier theme;

    /**
     * The int argument is not kept.
     */
    public SectionComposable(SnackbarMessage header, a_2 body, Modifier theme, int i) {
        this.header = header;
        this.body = body;
        this.theme = theme;
    }

    @Override
    public final Object t(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The value passed is always the constant 1, not a stored field combined with 1.
        SnackbarComposables.DismissableSnackbar(this.header, this.body, this.theme, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
