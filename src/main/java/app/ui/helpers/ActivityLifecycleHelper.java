/*
 * Runs a one-shot action when a given activity is destroyed, and picks where to register by API
 * level. On Android 10 (Q) and later, the callbacks are attached to the activity itself, which
 * reports only its own events. On earlier versions they go on the Application, which reports every
 * activity, so the destroy callback compares each one with the target. In both paths the destroy
 * callback runs the action and then unregisters itself.
 */
package app.ui.helpers;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycleHelper {
    // Runs the action once the target activity is destroyed, then unregisters itself.
    public static final void registerLifecycleCallbacks(Activity target, wu.Producer<Unit> action) {
        // Activity.registerActivityLifecycleCallbacks exists only from API 29, which is why older
        // devices take the Application branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            target.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // Every callback other than onActivityDestroyed only enforces non-null
                    // parameters and does nothing else.
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override
                public final void onActivityDestroyed(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    action.a();
                    // Removing the callback here stops a later destroy report from running the
                    // action a second time.
                    target.unregisterActivityLifecycleCallbacks(this);
                }

                @Override
                public final void onActivityPaused(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override
                public final void onActivityResumed(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override
                public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Intrinsics.checkNotNullParameter(outState, "outState");
                }

                @Override
                public final void onActivityStarted(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override
                public final void onActivityStopped(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }
            });
        } else {
            // The Application delivers lifecycle events for all of its activities, so this
            // listener also sees unrelated screens being destroyed.
            target.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override
                public final void onActivityDestroyed(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // Only the target's own destruction triggers the action. When other activities
                    // are destroyed, the callback stays registered.
                    if (activity.equals(target)) {
                        action.a();
                        // Without this removal, the Application would keep the callback, and with
                        // it target and action, reachable for the life of the process.
                        target.getApplication().unregisterActivityLifecycleCallbacks(this);
                    }
                }

                @Override
                public final void onActivityPaused(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override
                public final void onActivityResumed(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override
                public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Intrinsics.checkNotNullParameter(outState, "outState");
                }

                @Override
                public final void onActivityStarted(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override
                public final void onActivityStopped(Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }
            });
        }
    }
}
