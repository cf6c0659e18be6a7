/*
 * Compose content lambda that draws SidebarHeader with a changed mask of updateChangedFlags(1) and
 * returns Unit; the incoming changed value is only cast, not passed on.
 */
package app.tv.menu;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class EmptyTabContent implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composeComposer = (Composer) composer;
        ((Integer) changed).getClass();
        SidebarComposablesKt.SidebarHeader(composeComposer, RecomposeScopeImplKt.updateChangedFlags(1));
        return UnitValue.instance;
    }
}
