/*
 * Wraps a SnackbarComposablesKt.SnackbarSurface call as a Kotlin Function2, so it can be invoked
 * again with a new Composer while reusing the stored style, action, modifier and content.
 */
package app.ui.snackbar;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FooterComposable implements Function2 {
    public final SnackbarStyle header;
    public final Function0 action;
    public final Modifier theme;
    public final Function2 content;
    public final int flags;

    public FooterComposable(SnackbarStyle header, Function0 action, Modifier theme, Function2 content, int flags) {
        this.header = header;
        this.action = action;
        this.theme = theme;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags | 1 sets the lowest bit before updateChangedFlags, so flags 0 gives 1 and flags 1
        // stays 1.
        SnackbarComposablesKt.SnackbarSurface(this.header, this.action, this.theme, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
