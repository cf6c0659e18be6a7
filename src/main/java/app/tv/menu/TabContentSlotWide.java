package app.tv.menu;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import composition.ComposableProvider;

import function.BiFunction;

public final class TabContentSlotWide implements BiFunction {
    public final int flags;

    public TabContentSlotWide(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composeComposer = (Composer) composer;
        ((Integer) changed).getClass();
        MenuTvScreenKt.MenuTvScreen(ComposableProvider.updateChangedFlags(flags | 1), composeComposer);
        return UnitValue.instance;
    }
}
