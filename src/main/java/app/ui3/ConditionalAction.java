package app.ui3;

import app.functions.Supplier;
import app.primitives.UnitValue;

public final class ConditionalAction implements Supplier {

    public final boolean returnValue;
    public final Supplier action;

    public ConditionalAction(Supplier action, boolean returnValue) {
        this.returnValue = returnValue;
        this.action = action;
    }

    @Override
    public final Object collectValues() {
        // When returnValue is false the action never runs. Unit is returned either way, never the
        // action's result.
        if (returnValue) {
            action.collectValues();
        }
        return UnitValue.instance;
    }
}
