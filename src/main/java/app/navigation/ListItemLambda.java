/*
 * Renders a list during composition. invoke takes a Composer and an Integer and derives
 * changed-flags from the constant 1. It then passes the captured items, scene and content supplier
 * to ListContent.render and returns the shared unit value.
 */
package app.navigation;

import java.util.List;

import androidx.compose.runtime.Composer;

import lists.ListContent;

import app.ui.widgets.Scene;

import recompose.ComposableProvider;

import functions.BiFunction;
import functions.Supplier;

import app.primitives.UnitValue;

public final class ListItemLambda implements BiFunction {
    public final List items;
    public final Scene scope;
    public final Supplier contentProvider;

    public ListItemLambda(List items, Scene scope, Supplier contentProvider, int flags) {
        this.items = items;
        this.scope = scope;
        this.contentProvider = contentProvider;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // The first argument must be a Composer and the second an Integer, or these casts throw
        // ClassCastException.
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        int flags = ComposableProvider.updateChangedFlags(1);
        ListContent.render(items, scope, contentProvider, composer, flags);
        return UnitValue.instance;
    }
}
