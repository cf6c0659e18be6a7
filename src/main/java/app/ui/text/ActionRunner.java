/*
 * Function with two behaviors chosen by kind, and both return UnitValue.instance. Kind 0 updates a
 * ConfigDataId's state with the incoming InputEvent and with the value resolved for the context
 * composition local. Other kinds store the incoming ResultValue into the stored ResultHolder.
 */
package app.ui.text;

import app.primitives.UnitValue;

import app.ui.compose.AndroidCompositionLocals;

import input.InputEvent;

import kotlin.jvm.functions.Function1;

import nodes.CompositionHelper;

import placement.ResultHolder;

public final class ActionRunner implements Function1 {
    public final int kind;
    public final Object target;

    public ActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.instance;
        Object targetValue = this.target;
        switch (i) {
            case 0:
                ConfigDataId configDataId = (ConfigDataId) targetValue;
                // The context value is resolved again on each call instead of being kept in a
                // field.
                configDataId.state.update((InputEvent) obj, CompositionHelper.resolve(configDataId, AndroidCompositionLocals.contextKey));
                return unitValue;
            default:
                ResultHolder resultHolder = (ResultHolder) targetValue;
                // The ResultValue is passed first and the holder second, followed by two zero
                // arguments.
                ResultHolder.ResultValue.store((ResultHolder.ResultValue) obj, resultHolder, 0, 0);
                return unitValue;
        }
    }
}
