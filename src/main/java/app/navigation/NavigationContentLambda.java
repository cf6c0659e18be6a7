/*
 * Defers a NavContentRenderer.render call until composition calls back with a Composer. The
 * captured controller, item list and display config are forwarded together with flags adjusted
 * from the stored value.
 */
package app.navigation;

import java.util.List;

import androidx.compose.runtime.Composer;

import navcontent.NavContentRenderer;

import recompose.ComposableProvider;

import app.primitives.UnitValue;

import functions.BiFunction;

public final class NavigationContentLambda implements BiFunction {

    public final NavigationController stateHolder;
    public final List items;
    public final NavDisplayConfig contentState;
    /**
     * Flags given at construction; invoke sets bit 1 on them before passing them through
     * ComposableProvider.updateChangedFlags.
     */
    public final int flags;

    public NavigationContentLambda(NavigationController stateHolder, List items, NavDisplayConfig contentState, int flags) {
        this.stateHolder = stateHolder;
        this.items = items;
        this.contentState = contentState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // For example, stored flags 6 become 6 | 1 = 7 before the update call.
        int flags = ComposableProvider.updateChangedFlags(this.flags | 1);
        NavContentRenderer.render(stateHolder, items, contentState, composer, flags);
        return UnitValue.instance;
    }
}
