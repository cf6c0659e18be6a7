/*
 * Ties a Disposable to one activity's lifetime. Registered as an application lifecycle callback,
 * it waits for that specific activity to be destroyed, then unregisters itself and disposes. The
 * disposable passed in must also be an AtomicReference, because the constructor casts it.
 */
package app.coroutine;

import android.app.Activity;

import base.ActivityBase;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityDestroyListener extends ActivityLifecycleAdapter {
    public final ActivityBase activity;
    public final AtomicReference callback;

    public ActivityDestroyListener(ActivityBase activity, Disposable disposable) {
        this.activity = activity;
        this.callback = (AtomicReference) disposable;
    }

    // Disposes the subscription once the watched activity is destroyed.
    @Override // app.coroutine.ActivityLifecycleAdapter, android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityBase activityBase = this.activity;
        // Destruction of any other activity is ignored, and the listener stays registered until
        // the watched one goes.
        if (activityBase.equals(activity)) {
            // Unregistering removes this listener from the application, so it cannot fire again
            // after its one disposal.
            activityBase.getApplication().unregisterActivityLifecycleCallbacks(this);
            ((Disposable) this.callback).dispose();
        }
    }
}
