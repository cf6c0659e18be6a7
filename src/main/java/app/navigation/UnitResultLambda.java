/*
 * A one-argument callback that casts its argument to Scope and returns the shared unit value with
 * no other effect.
 */
package app.navigation;

import app.primitives.UnitValue;

import kotlin.jvm.functions.Function1;

import scope.Scope;

public final class UnitResultLambda implements Function1 {
    @Override
    public final Object invoke(Object o) {
        Scope scope = (Scope) o;
        return UnitValue.instance;
    }
}
