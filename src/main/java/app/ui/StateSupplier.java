/*
 * Supplier with two behaviours by kind: kind 0 puts the field into selection mode and returns
 * true, and any other kind reads the PackedOffset held by an observable value and returns a new
 * PackedOffset with the same packed bits.
 */
package app.ui;

import anim.Vector2D;

import kotlin.jvm.functions.Function0;

import geometry.PackedOffset;

import selection.MagnifierDefaults;

import state.ObservableValue;

public final class StateSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public StateSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                FieldNode fieldNode = (FieldNode) obj;
                fieldNode.selection.enterSelectionMode(true);
                return Boolean.TRUE;
            default:
                ObservableValue observableValue = (ObservableValue) obj;
                Vector2D unspecified = MagnifierDefaults.UNSPECIFIED;
                // A null value throws NullPointerException on .packed, and a value of another type
                // throws ClassCastException.
                long j = ((PackedOffset) observableValue.getValue()).packed;
                return new PackedOffset(j);
        }
    }
}
