/*
 * Runs dependency injection for the permission activity as soon as its context is available,
 * passing the activity to its own component's inject method.
 */
package app.permission.request;

import ru.vk.store.feature.permission.impl.presentation.RequestPermissionActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PermissionInjectionCallback implements OnContextAvailableListener {
    public final InjectableActivity component;

    public PermissionInjectionCallback(InjectableActivity injectableActivity) {
        this.component = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity activity = component;
        // The flag limits injection to the first callback. The cast requires the activity to
        // actually be a RequestPermissionActivity.
        if (!activity.injected) {
            activity.injected = true;
            ((PermissionRequestTarget) activity.getComponent()).inject((RequestPermissionActivity) activity);
        }
    }
}
