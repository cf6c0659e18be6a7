/*
 * Tab-selection handler: it reports the chosen tab to onTabSelected, tells onFocusChanged that
 * focus is false, and calls moveFocus(4) on the focus navigator, in that order.
 */
package app.tv.menu;

import app.primitives.UnitValue;

import focus.FocusNavigator;

import internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import ru.vk.store.feature.menu.tv.api.presentation.TabDestination;

public final class TabFocusCallback implements Function1 {
    public final Function1 onTabSelected;
    public final Function1 onFocusChanged;
    public final FocusNavigator focusManager;

    public TabFocusCallback(Function1 onTabSelected, Function1 onFocusChanged, FocusNavigator focusManager) {
        this.onTabSelected = onTabSelected;
        this.onFocusChanged = onFocusChanged;
        this.focusManager = focusManager;
    }

    @Override
    public final Object invoke(Object tab) {
        TabDestination destination = (TabDestination) tab;
        Intrinsics.checkNotNullParameter(destination, "tab");
        // Steps run in sequence; if onTabSelected throws, neither the focus flag nor the focus
        // position changes.
        onTabSelected.invoke(destination);
        onFocusChanged.invoke(Boolean.FALSE);
        focusManager.moveFocus(4);
        return UnitValue.instance;
    }
}
