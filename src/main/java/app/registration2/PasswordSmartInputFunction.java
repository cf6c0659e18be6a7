/*
 * Function taking a Boolean; unboxing throws NullPointerException for a null argument before
 * anything else runs.
 */
package app.registration2;

import kotlin.jvm.functions.Function1;

import runtime.Intrinsics;

public final class PasswordSmartInputFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        Intrinsics.throwUninitializedPropertyAccessException("repeatPasswordSmartTextInputLayout");
        throw null;
    }
}
