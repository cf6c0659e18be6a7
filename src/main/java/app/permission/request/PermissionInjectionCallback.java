package app.permission.request;

import ru.vk.store.feature.permission.impl.presentation.RequestPermissionActivity;

import activity.ActivityContext;

import contextaware.ContextAvailableListener;

/**
 * Injects the activity's dependencies once, when its context first becomes available.
 */
public final class PermissionInjectionCallback implements ContextAvailableListener {
    public final InjectableActivity component;

    public PermissionInjectionCallback(InjectableActivity injectableActivity) {
        this.component = injectableActivity;
    }

    @Override
    public final void onContextAvailable(ActivityContext context) {
        InjectableActivity activity = component;
        if (!activity.injected) {
            // The flag is set before injecting, so a repeated or re-entrant callback never injects
            // twice.
            activity.injected = true;
            ((PermissionRequestTarget) activity.generatedComponent()).inject((RequestPermissionActivity) activity);
        }
    }
}
