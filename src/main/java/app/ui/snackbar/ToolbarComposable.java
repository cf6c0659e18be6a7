/*
 * Holds the title, style, colors, two callbacks and modifier of a
 * SnackbarComposablesKt.ActionButton call, and replays that call when invoked as a Function2 with
 * a Composer.
 */
package app.ui.snackbar;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarComposable implements Function2 {
    public final String title;
    public final Function0 action;
    public final Modifier theme;
    public final SnackbarStyle header;
    public final SnackbarColors state;
    public final Function0 onClick;
    public final int flags;

    public ToolbarComposable(String title, Function0 action, SnackbarStyle header, SnackbarColors state, Function0 onClick, Modifier theme, int flags) {
        this.title = title;
        this.action = action;
        this.header = header;
        this.state = state;
        this.onClick = onClick;
        this.theme = theme;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast and unboxing make a null or non-Integer second argument throw before the button
        // call; the number itself is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags | 1 forces bit 0 on, so 10 becomes 11, before the value reaches
        // updateChangedFlags.
        SnackbarComposablesKt.ActionButton(this.title, this.action, this.header, this.state, this.onClick, this.theme, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
