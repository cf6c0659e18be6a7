/*
 * Component contract for injecting dependencies into the permission request activity.
 */
package app.permission.request;

import ru.vk.store.feature.permission.impl.presentation.RequestPermissionActivity;

public interface PermissionRequestTarget {
    void inject(RequestPermissionActivity requestPermissionActivity);
}
