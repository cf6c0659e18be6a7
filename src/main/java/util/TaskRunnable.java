package util;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;

/**
 * kind 0 calls the Supplier target and drops its result; other kinds expect a FragmentManager and
 * touch each of its fragments.
 */
public final class TaskRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                break;
            default:
                for (Object listener : ((FragmentManager) this.target).getFragments()) {
                    listener.getClass();
                }
                break;
        }
    }
}
