/*
 * Context-available listener that configures a BaseActivity once, casting its component to
 * ActivityConfigurer and the activity to MainActivity.
 */
package app.di3;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import ru.vk.store.tv.app.presentation.MainActivity;

public final class MainActivityInjector implements OnContextAvailableListener {

    public final BaseActivity activity;

    public MainActivityInjector(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseActivity baseActivity = this.activity;
        // The flag is set before configure runs, so any later callback is skipped, even if
        // configure threw.
        if (baseActivity.injected) {
            return;
        }
        // Casting to MainActivity throws ClassCastException for any other BaseActivity subclass.
        baseActivity.injected = true;
        ((ActivityConfigurer) baseActivity.getComponent()).configure((MainActivity) baseActivity);
    }
}
