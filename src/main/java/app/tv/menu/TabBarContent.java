/*
 * Compose content lambda that draws the menu logo by handing every captured value, plus a changed
 * mask built from the stored flags, to TabMenuComposables.MenuLogo, and returns Unit.
 */
package app.tv.menu;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import ru.vk.store.feature.menu.tv.api.presentation.TabDestination;

import androidx.compose.ui.Modifier;

public final class TabBarContent implements Function2 {
    public final boolean focusable;
    public final boolean selected;
    public final TabDestination first;
    public final TabDestination second;
    public final Function1 onClick;
    public final Modifier focusRequester;
    /**
     * Base changed mask; invoke ORs in the low bit before passing it on, e.g. 6 becomes 7.
     */
    public final int flags;

    public TabBarContent(boolean focusable, boolean selected, TabDestination first, TabDestination second, Function1 onClick, Modifier focusRequester, int flags) {
        this.focusable = focusable;
        this.selected = selected;
        this.first = first;
        this.second = second;
        this.onClick = onClick;
        this.focusRequester = focusRequester;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composeComposer = (Composer) composer;
        ((Integer) changed).getClass();
        // Only the stored flags matter here; setting bit 0 marks the call to recompose rather than
        // letting the callee skip.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        TabMenuComposables.INSTANCE.MenuLogo(focusable, selected, first, second, onClick, focusRequester, composeComposer, flags);
        return UnitValue.instance;
    }
}
