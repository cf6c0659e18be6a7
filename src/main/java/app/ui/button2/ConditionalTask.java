/*
 * Wraps a task so that invoking it runs the task only if enabled was true at construction.
 */
package app.ui.button2;

import kotlin.jvm.functions.Function0;
import app.primitives.UnitValue;

public final class ConditionalTask implements Function0 {
    public final boolean enabled;
    public final Function0 task;

    public ConditionalTask(Function0 task, boolean enabled) {
        this.enabled = enabled;
        this.task = task;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            this.task.invoke();
        }
        // Returns Unit either way, so callers cannot tell whether the task ran.
        return UnitValue.INSTANCE;
    }
}
