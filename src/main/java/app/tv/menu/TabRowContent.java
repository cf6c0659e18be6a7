/*
 * Compose content lambda that draws one tab by passing its captured values and a mask built from
 * flags to TabMenuComposables.TabItem, then returns Unit.
 */
package app.tv.menu;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import ru.vk.store.feature.menu.tv.api.presentation.TabDestination;

import androidx.compose.ui.Modifier;

public final class TabRowContent implements Function2 {
    public final boolean focusable;
    public final TabDestination selected;
    public final TabDestination first;
    /**
     * State object for the tab, typed as TabItem and passed to TabMenuComposables.TabItem as its
     * fourth argument.
     */
    public final TabItem tabState;
    public final Function1 onClick;
    public final Modifier focusRequester;
    public final int flags;

    public TabRowContent(boolean focusable, TabDestination selected, TabDestination first, TabItem tabState, Function1 onClick, Modifier focusRequester, int flags) {
        this.focusable = focusable;
        this.selected = selected;
        this.first = first;
        this.tabState = tabState;
        this.onClick = onClick;
        this.focusRequester = focusRequester;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composeComposer = (Composer) composer;
        ((Integer) changed).getClass();
        // Sets bit 0 of the stored flags so the item recomposes rather than skipping; e.g. flags
        // 48 becomes 49 before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        TabMenuComposables.INSTANCE.TabItem(focusable, selected, first, tabState, onClick, focusRequester, composeComposer, flags);
        return UnitValue.instance;
    }
}
