/*
 * Function that calls the function it receives with the stored InputEvent and returns
 * UnitValue.instance; the argument must be a Function1.
 */
package app.ui.text;

import app.primitives.UnitValue;

import input.InputEvent;

import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function1 {
    public final InputEvent action;

    public ActionInvoker(InputEvent input) {
        this.action = input;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        InputEvent dependency = this.action;
        ((Function1) obj).invoke(dependency);
        return UnitValue.instance;
    }
}
