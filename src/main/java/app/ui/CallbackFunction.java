/*
 * Function1 whose behaviour depends on kind: kind 0 passes a TextEdit to the EditDispatcher held
 * in target, and any other kind reads the Function1 currently held by the MutableValue target and
 * calls it with the PackedOffset. Both return UnitValue.instance.
 */
package app.ui;

import app.primitives.UnitValue;

import editing.TextEdit;

import geometry.PackedOffset;

import kotlin.jvm.functions.Function1;

import state.MutableValue;
import state.ObservableValue;

public final class CallbackFunction implements Function1 {
    public final int kind;
    public final Object target;

    public CallbackFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                EditDispatcher editDispatcher = (EditDispatcher) target;
                editDispatcher.dispatch((TextEdit) obj);
                return UnitValue.instance;
            default:
                ObservableValue mutableState = (MutableValue) target;
                PackedOffset offset = (PackedOffset) obj;
                ((Function1) mutableState.getValue()).invoke(offset);
                return UnitValue.instance;
        }
    }
}
