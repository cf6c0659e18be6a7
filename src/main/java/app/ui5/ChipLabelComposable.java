/*
 * Recompose callback that calls ChipComposables.chipLabel again with the captured
 * DismissibleState, modifier and content and with the current composer. The Integer argument is
 * only null-checked.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.content.ComposableContent;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipLabelComposable implements Function2 {
    public final DismissibleState state;
    public final Modifier modifier;
    public final ComposableContent content;
    public final int changed;

    public ChipLabelComposable(DismissibleState state, Modifier modifier, ComposableContent content, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting the low bit of changed forces this call to run again rather than be skipped;
        // updateChangedFlags adjusts the result before it is passed on.
        ChipComposables.chipLabel(this.state, this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
