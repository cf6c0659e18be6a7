/*
 * Plain holder that keeps one Activity reference set at construction.
 */
package app.coroutine;

import android.app.Activity;

public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
