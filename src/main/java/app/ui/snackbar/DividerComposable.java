package app.ui.snackbar;

import androidx.compose.runtime.Composer;

import c2.h_2;

import kotlin.Unit;

import wu.o_2;

public final class DividerComposable implements o_2 {
    public final h_2 theme;

    /**
     * The int argument is not stored, because t always passes the constant 1 to f10.a_2.e.
     */
    public DividerComposable(h_2 theme, int i) {
        this.theme = theme;
    }

    @Override
    public final Object t(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        BaseSheetFragment.Divider(this.theme, composer, f10.a_2.e(1));
        return Unit.INSTANCE;
    }
}
