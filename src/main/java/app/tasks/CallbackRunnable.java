/*
 * Completes a pending blur task on its renderer when run. It passes the UnitValue instance as the
 * result, so run carries no data of its own.
 */
package app.tasks;

import app.primitives.UnitValue;

public final class CallbackRunnable implements Runnable {
    public final TabMenuRenderer owner;
    public final BlurResultRunnable task;

    public CallbackRunnable(TabMenuRenderer tabMenuRenderer, BlurResultRunnable blurResultRunnable) {
        this.owner = tabMenuRenderer;
        this.task = blurResultRunnable;
    }

    @Override
    public final void run() {
        this.owner.complete(this.task, UnitValue.instance);
    }
}
