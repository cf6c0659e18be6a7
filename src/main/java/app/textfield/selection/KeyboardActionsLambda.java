/*
 * Keyboard action callback: after a null check on the action scope, it passes the captured
 * TextFieldValue to the stored callback and otherwise ignores the scope.
 */
package app.textfield.selection;

import input.TextFieldValue;
import kotlin.jvm.internal.Intrinsics;
import keyboard.KeyboardActionScope;
import kotlin.jvm.functions.Function1;
import app.primitives.UnitValue;

public final class KeyboardActionsLambda implements Function1 {
    public final Function1 $onAction;
    public final TextFieldValue $textFieldValue;

    public KeyboardActionsLambda(Function1 function1, TextFieldValue textFieldValue) {
        this.$onAction = function1;
        this.$textFieldValue = textFieldValue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
        // The value passed is the one captured when this lambda was built, not one read at action
        // time, so a newer value needs a new lambda.
        this.$onAction.invoke(this.$textFieldValue);
        return UnitValue.safe;
    }
}
