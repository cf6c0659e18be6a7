/*
 * Recompose callback that calls ChipComposables.chip again with the captured state, modifier and
 * content and with the composer it is handed. The Integer argument is only null-checked.
 */
package app.ui5;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.content.ComposableContent;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipComposable implements Function2 {
    public final ChipState state;
    public final Modifier modifier;
    public final ComposableContent content;
    public final int changed;

    public ChipComposable(ChipState state, Modifier modifier, ComposableContent content, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing 1 into the changed flags sets the low bit, which Compose reads as a forced
        // recomposition; updateChangedFlags then normalises the result.
        ChipComposables.chip(this.state, this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
