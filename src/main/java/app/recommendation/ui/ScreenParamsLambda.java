/*
 * Re-runs a single action button composable when Compose restarts this scope. It passes the stored
 * label, click callback, enabled and selected flags, Modifier and button palette. Both the
 * caller's changed flags and its default mask are carried through, so the restart matches the
 * original call.
 */
package app.recommendation.ui;

import androidx.compose.runtime.Composer;

import app.primitives.UnitValue;

import app.ui.button.ButtonPalette;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import functions.Supplier;

public final class ScreenParamsLambda implements Function2 {

    public final String name;
    public final Supplier onClick;
    public final boolean enabled;
    public final Modifier icon;
    public final boolean selected;
    public final ButtonPalette content;
    public final int flags;
    public final int mask;

    public ScreenParamsLambda(String str, Supplier function0, boolean z, Modifier painter, boolean z2, ButtonPalette buttonColors, int i, int i2) {
        this.name = str;
        this.onClick = function0;
        this.enabled = z;
        this.icon = painter;
        this.selected = z2;
        this.content = buttonColors;
        this.flags = i;
        this.mask = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Forcing bit 1 makes the restart recompose even if inputs look unchanged; the caller's
        // other bits are kept.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The stored mask is passed unchanged, so any argument the caller left at its default
        // stays defaulted on restart.
        BririLinScreenKt.ActionButton(this.name, this.onClick, this.enabled, this.icon, this.selected, this.content, composer, updateChangedFlags, this.mask);
        return UnitValue.instance;
    }
}
