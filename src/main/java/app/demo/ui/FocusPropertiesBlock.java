/*
 * Casts its argument to h2.y_2, calls c on it with a PasswordFunctionDispatcher of kind 1 that
 * wraps the stored scope, and returns hu.f0_2.a.
 */
package app.demo.ui;

import kotlin.jvm.functions.Function1;

import app.auth.phone.PasswordFunctionDispatcher;

public final class FocusPropertiesBlock implements Function1 {

    public final h2.i0_2 scope;

    public FocusPropertiesBlock(h2.i0_2 scope) {
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj) {
        h2.y_2 properties = (h2.y_2) obj;
        properties.c(new PasswordFunctionDispatcher(1, scope));
        return hu.f0_2.a;
    }

}
