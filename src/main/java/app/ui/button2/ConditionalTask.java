package app.ui.button2;

import app.functions.Supplier;
import app.primitives.UnitValue;

/**
 * Runs the task only when enabled. The task's result is dropped and Unit is always returned.
 */
public final class ConditionalTask implements Supplier {
    public final boolean enabled;
    public final Supplier task;

    public ConditionalTask(Supplier task, boolean enabled) {
        this.enabled = enabled;
        this.task = task;
    }

    @Override
    public final Object get() {
        if (this.enabled) {
            this.task.get();
        }
        return UnitValue.INSTANCE;
    }
}
