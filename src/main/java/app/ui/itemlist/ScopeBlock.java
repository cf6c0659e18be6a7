/*
 * Receiver function chosen by kind that always returns the unit instance; kind 0 does nothing, and
 * any other kind first requires a non-null ScopeReceiver.
 */
package app.ui.itemlist;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.primitives.UnitValue;

import scope.ScopeReceiver;

public final class ScopeBlock implements Function1 {
    public final int kind;

    public ScopeBlock(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object receiver) {
        switch (this.kind) {
            case 0:
                return UnitValue.instance;
            default:
                // A receiver of another type fails the cast, and null fails the not-null check.
                ScopeReceiver scopeReceiver = (ScopeReceiver) receiver;
                Intrinsics.checkNotNullParameter(scopeReceiver, "<this>");
                return UnitValue.instance;
        }
    }
}
