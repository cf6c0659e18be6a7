/*
 * Replays BaseSheetFragment.Divider with the stored modifier on each t call. The changed value is
 * the constant 1, whatever int the constructor received.
 */
package app.ui.snackbar;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import wu.o_2;

public final class DividerComposable implements o_2 {
    public final Modifier theme;

    public DividerComposable(Modifier theme, int i) {
        this.theme = theme;
    }

    @Override
    public final Object t(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        BaseSheetFragment.Divider(this.theme, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
