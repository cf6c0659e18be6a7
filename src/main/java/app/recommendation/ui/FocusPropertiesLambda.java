/*
 * Applies a fixed focusability choice to a focus-properties scope, so a component can be kept from
 * taking focus.
 */
package app.recommendation.ui;

import app.primitives.UnitValue;

import androidx.compose.ui.focus.FocusProperties;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FocusPropertiesLambda implements Function1 {

    public final boolean focusable;

    public FocusPropertiesLambda(boolean z) {
        this.focusable = z;
    }

    @Override
    public final Object invoke(Object obj) {
        FocusProperties focusPropertiesScope = (FocusProperties) obj;
        Intrinsics.checkNotNullParameter(focusPropertiesScope, "$this$focusProperties");
        // The flag is read on each invocation, and a false value stops the component from
        // receiving focus.
        focusPropertiesScope.setCanFocus(this.focusable);
        return UnitValue.instance;
    }
}
