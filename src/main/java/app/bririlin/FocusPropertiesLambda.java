/*
 * Focus-properties block that sets canFocus on its receiver to the boolean captured at
 * construction. A modifier built from it therefore makes its node focusable or not.
 */
package app.bririlin;

import app.primitives.UnitValue;

import androidx.compose.ui.focus.FocusProperties;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FocusPropertiesLambda implements Function1 {
    public final boolean $focusable;

    public FocusPropertiesLambda(boolean z) {
        this.$focusable = z;
    }

    @Override
    public final Object invoke(Object focusProperties) {
        FocusProperties focusProperties2 = (FocusProperties) focusProperties;
        // A null receiver throws here, before any property is written.
        Intrinsics.checkNotNullParameter(focusProperties2, "$this$focusProperties");
        focusProperties2.setCanFocus(this.$focusable);
        return UnitValue.instance;
    }
}
