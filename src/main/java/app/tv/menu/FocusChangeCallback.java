/*
 * Focus listener: when the element gains focus and was not focused at construction, it calls
 * moveFocus(4), then tells onFocusChanged whether it is focused and was already focused.
 */
package app.tv.menu;

import app.primitives.UnitValue;

import focus.FocusNavigator;

import focus.FocusStatus;

import internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class FocusChangeCallback implements Function1 {
    public final boolean wasFocused;
    public final FocusNavigator focusManager;
    public final Function1 onFocusChanged;

    public FocusChangeCallback(boolean wasFocused, FocusNavigator focusManager, Function1 onFocusChanged) {
        this.wasFocused = wasFocused;
        this.focusManager = focusManager;
        this.onFocusChanged = onFocusChanged;
    }

    @Override
    public final Object invoke(Object focusState) {
        FocusStatus focusState2 = (FocusStatus) focusState;
        Intrinsics.checkNotNullParameter(focusState2, "focusState");
        boolean isFocused = focusState2.isFocused();
        boolean wasFocused = this.wasFocused;
        if (isFocused && !wasFocused) {
            focusManager.moveFocus(4);
        }
        // Reports true only when both hold; a fresh focus that triggered the move reports false,
        // and losing focus always reports false.
        onFocusChanged.invoke(Boolean.valueOf(focusState2.isFocused() && wasFocused));
        return UnitValue.instance;
    }
}
