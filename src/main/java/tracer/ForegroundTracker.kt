/*
 * Reports app foreground and background transitions to a BackgroundListener by counting activities
 * that have started but not yet stopped. Only the start and stop callbacks change anything. The
 * listener is called only when the count crosses zero: false when it rises from zero, true when it
 * falls back to zero.
 */
package tracer

import android.app.Activity
import android.app.Application
import android.os.Bundle
import lifecycle.BackgroundListener

public class ForegroundTracker(private val callback: BackgroundListener) : Application.ActivityLifecycleCallbacks {
    /**
     * Count of started activities not yet stopped; zero means none is visible.
     */
    private var depth: Int = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // do nothing
    }

    override fun onActivityStarted(activity: Activity) {
        // Checked before incrementing, so only the 0 to 1 step reports foreground.
        if (depth == 0) {
            callback.onBackgroundChanged(false)
        }
        depth++
    }


    override fun onActivityResumed(activity: Activity) {
        // do nothing
    }

    override fun onActivityPaused(activity: Activity) {
        // do nothing
    }

    override fun onActivityStopped(activity: Activity) {
        // Decremented before the check, so only the last stop, 1 to 0, reports background.
        depth--
        if (depth == 0) {
            callback.onBackgroundChanged(true)
        }
    }


    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // do nothing
    }

    override fun onActivityDestroyed(activity: Activity) {
        // do nothing
    }

}
