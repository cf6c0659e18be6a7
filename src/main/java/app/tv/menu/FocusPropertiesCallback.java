/*
 * Sets whether an element can take focus from two captured flags.
 */
package app.tv.menu;

import app.primitives.UnitValue;

import androidx.compose.ui.focus.FocusProperties;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class FocusPropertiesCallback implements Function1 {
    public final boolean enabled;
    public final boolean focusable;

    public FocusPropertiesCallback(boolean enabled, boolean focusable) {
        this.enabled = enabled;
        this.focusable = focusable;
    }

    @Override
    public final Object invoke(Object focusProperties) {
        FocusProperties focusProperties2 = (FocusProperties) focusProperties;
        Intrinsics.checkNotNullParameter(focusProperties2, "$this$focusProperties");
        // Focus is allowed only when enabled is false and focusable is true; e.g. enabled true
        // with focusable true gives canFocus false.
        focusProperties2.setCanFocus(!enabled && focusable);
        return UnitValue.instance;
    }
}
