/*
 * Replays SnackbarComposablesKt.DismissableSnackbar with the stored message, body callback and
 * modifier each time it is invoked as a Function2 with a Composer.
 */
package app.ui.snackbar;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import ui.snackbar.SnackbarMessage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionComposable implements Function2 {
    public final SnackbarMessage header;
    public final Function0 body;
    public final Modifier theme;

    public SectionComposable(SnackbarMessage header, Function0 body, Modifier theme, int i) {
        this.header = header;
        this.body = body;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed value is always 1 here; the int given to the constructor is not carried into
        // the call.
        SnackbarComposablesKt.DismissableSnackbar(this.header, this.body, this.theme, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
