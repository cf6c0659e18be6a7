/*
 * Builds one activity component on first request and caches it. The build takes the
 * activity-retained component from RetainedComponentHolder and passes this activity through
 * createNavigator().a(...).build().
 */
package managers;

import androidx.activity.ComponentActivity;

/**
 * Builds an activity's component once, from the activity-retained component that outlives it.
 */
public final class ActivityComponentHolder {
    public final ComponentActivity activity;
    public final RetainedComponentHolder retainedHolder;
    private final Object lock = new Object();
    private volatile Object component;

    public ActivityComponentHolder(ComponentActivity activity) {
        this.activity = activity;
        this.retainedHolder = new RetainedComponentHolder(activity);
    }

    public Object getComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
        // check keeps racing threads from building twice.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    at.a_2.ActivityComponentEntryPoint retained = (at.a_2.ActivityComponentEntryPoint) retainedHolder.getComponent();
                    component = retained.createNavigator().a(activity).build();
                }
            }
        }
        return component;
    }
}
