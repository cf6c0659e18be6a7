package app.ui.compose;

import androidx.lifecycle.l;

// Registers the state as an observer of the lifecycle unless the state
// was already disposed.
public final class LifecycleObserverAttacher implements Runnable {

    public final LifecycleState state;
    public final l lifecycle;

    public LifecycleObserverAttacher(LifecycleState state, l lifecycle) {
        this.state = state;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void run() {
        LifecycleState current = state;
        // A state disposed before this task runs is never registered. observer is assigned before
        // the state is added.
        if (!current.disposed) {
            current.observer = lifecycle;
            lifecycle.a(current);
        }
    }
}
