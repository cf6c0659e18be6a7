/*
 * Runnable posted as the coordinator's brightness update; it calls updateBrightness with
 * brightnessTarget as read when it runs, not when it was posted.
 */
package app.coordinator;

import com.vk.core.view.components.layout.VkCoordinatorLayout;

public final class ScheduledLayoutRunnable implements Runnable {
    public final VkCoordinatorLayout layout;

    public ScheduledLayoutRunnable(VkCoordinatorLayout coordinatorLayout) {
        this.layout = coordinatorLayout;
    }

    @Override
    public final void run() {
        VkCoordinatorLayout layout = this.layout;
        layout.updateBrightness(layout.brightnessTarget);
    }
}
