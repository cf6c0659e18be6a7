/*
 * Runs the wrapped action only when returnValue is true, discards its result, and returns the unit
 * instance either way.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;
import app.primitives.UnitValue;

public final class ConditionalAction implements Function0 {

    /**
     * Only gates the action; its value is never returned.
     */
    public final boolean returnValue;
    public final Function0 action;

    public ConditionalAction(Function0 action, boolean returnValue) {
        this.returnValue = returnValue;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (returnValue) {
            action.invoke();
        }
        return UnitValue.instance;
    }
}
