package app.tv.menu;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import composition.ComposableProvider;

import function.BiFunction;

public final class EmptyTabContent implements BiFunction {
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composeComposer = (Composer) composer;
        ((Integer) changed).getClass();
        // There is no captured state. The flags always come from the constant 1, whatever changed
        // holds.
        SidebarComposables.SidebarHeader(ComposableProvider.updateChangedFlags(1), composeComposer);
        return UnitValue.instance;
    }
}
