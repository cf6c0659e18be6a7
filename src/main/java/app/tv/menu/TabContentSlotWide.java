/*
 * Compose lambda that invokes MenuTvScreen with the given composer and its captured flags,
 * returning Unit.
 */
package app.tv.menu;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class TabContentSlotWide implements Function2 {
    /**
     * Mask reused on every invoke; only bit 0 is added, e.g. 8 turns into 9.
     */
    public final int flags;

    public TabContentSlotWide(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composeComposer = (Composer) composer;
        ((Integer) changed).getClass();
        MenuTvScreenKt.MenuTvScreen(composeComposer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return UnitValue.instance;
    }
}
