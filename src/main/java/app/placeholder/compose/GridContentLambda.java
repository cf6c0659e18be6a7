/*
 * A restart lambda that recomposes AppItem with the captured app state, click handler, modifier
 * and dismiss handler.
 */
package app.placeholder.compose;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.download3.StatusedApp;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import app.primitives.UnitValue;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class GridContentLambda implements Function2 {

    public final StatusedApp state;
    public final Function1 onClick;
    public final Modifier modifier;
    public final Function0 onDismiss;

    public GridContentLambda(StatusedApp state, Function1 onClick, Modifier modifier, Function0 onDismiss, int flags) {
        this.state = state;
        this.onClick = onClick;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        ((Integer) changed).getClass();
        // Only bit 0 is set, so none of the four captured arguments is marked as unchanged, and
        // AppItem compares each of them itself instead of skipping.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

        StoreAppListItemsKt.AppItem(state, onClick, modifier, onDismiss, (Composer) composer, changedFlags, 0);
        return UnitValue.instance;
    }
}
