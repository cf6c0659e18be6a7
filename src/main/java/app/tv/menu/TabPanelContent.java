/*
 * Compose content lambda that lays out the sidebar through SidebarLayout, forwarding its two
 * flags, selection callback, tab set, selected destination, click handler and the focusRequester
 * lambda, then returns Unit.
 */
package app.tv.menu;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import java.util.Set;

import kotlin.jvm.functions.Function1;


import ru.vk.store.feature.menu.tv.api.presentation.TabDestination;

public final class TabPanelContent implements Function2 {
    public final boolean focusable;
    public final boolean selected;
    public final Function1 onSelect;
    public final Set tabs;
    /**
     * Selected destination, distinct from the boolean selected field that SidebarLayout receives
     * just before it.
     */
    public final TabDestination selected2;
    public final Function1 onClick;
    public final Function2 focusRequester;

    public TabPanelContent(boolean focusable, boolean selected, Function1 onSelect, Set tabs, TabDestination selected2, Function1 onClick, Function2 focusRequester, int flags) {
        this.focusable = focusable;
        this.selected = selected;
        this.onSelect = onSelect;
        this.tabs = tabs;
        this.selected2 = selected2;
        this.onClick = onClick;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composeComposer = (Composer) composer;
        ((Integer) changed).getClass();
        // The mask is a constant built into the call, not derived from the changed argument or any
        // field, so each invoke passes the same value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(12582919);
        SidebarComposablesKt.SidebarLayout(focusable, selected, onSelect, tabs, selected2, onClick, focusRequester, composeComposer, flags);
        return UnitValue.instance;
    }
}
