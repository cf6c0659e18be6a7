/*
 * Compose content lambda that draws the sidebar tab list by passing the selected tab, focusable
 * flag, tab set, click handler and focus modifier to SidebarTabs, then returns Unit.
 */
package app.tv.menu;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import ru.vk.store.feature.menu.tv.api.presentation.TabDestination;

import androidx.compose.ui.Modifier;

public final class TabListContent implements Function2 {
    /**
     * Tab shown as current; SidebarTabs receives it unchanged on every invoke.
     */
    public final TabDestination selected;
    public final boolean focusable;
    public final Set tabs;
    public final Function1 onClick;
    public final Modifier focusRequester;

    public TabListContent(TabDestination selected, boolean focusable, Set tabs, Function1 onClick, Modifier focusRequester, int flags) {
        this.selected = selected;
        this.focusable = focusable;
        this.tabs = tabs;
        this.onClick = onClick;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composeComposer = (Composer) composer;
        ((Integer) changed).getClass();
        // Uses a fixed mask of updateChangedFlags(1), so every invoke forces recomposition of
        // SidebarTabs whatever changed value arrives.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        SidebarComposablesKt.SidebarTabs(selected, focusable, tabs, onClick, focusRequester, composeComposer, flags);
        return UnitValue.instance;
    }
}
