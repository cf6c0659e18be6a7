/*
 * Single-argument function with two behaviors, chosen by which constructor is used. The fragment
 * constructor sets kind 0, and the no-argument constructor sets kind 1, which sets a string
 * semantics property on the receiver and returns unit.
 */
package app.registration2;

import app.primitives.UnitValue;

import semantics.SemanticsHelpers;
import semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

import runtime.Intrinsics;

public final class PasswordSemanticsFunction
        implements Function1 {
    public final int kind;

    public PasswordSemanticsFunction(PasswordEntryFragment fragment) {
        this.kind = 0;
    }

    public PasswordSemanticsFunction() {
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                ((Boolean) value).booleanValue();
                Intrinsics.throwUninitializedPropertyAccessException("passwordSmartTextInputLayout");
                throw null;
            default:
                SemanticsPropertyReceiver $this$semantics = (SemanticsPropertyReceiver) value;
                // The check throws if the semantics receiver is null, before any property is set.
                Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
                SemanticsHelpers.setStringProperty($this$semantics, "\t");
                return UnitValue.instance;
        }
    }
}
