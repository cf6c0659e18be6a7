/*
 * Scroll listener on the view tree that, like the layout-change listener, re-queues the
 * brightness-update runnable for the next animation frame on every scroll change.
 */
package app.coordinator;

import android.view.ViewTreeObserver;

import com.vk.core.view.components.layout.VkCoordinatorLayout;

import java.util.concurrent.ExecutorService;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final VkCoordinatorLayout layout;

    public ScrollChangedListener(VkCoordinatorLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onScrollChanged() {
        ExecutorService executorService = VkCoordinatorLayout.BRIGHTNESS_EXECUTOR;
        VkCoordinatorLayout coordinatorLayout = layout;
        ScheduledLayoutRunnable task = coordinatorLayout.brightnessUpdateRunnable;
        // Remove-then-post leaves one pending copy, so fast scrolling does not pile up queued
        // updates.
        coordinatorLayout.removeCallbacks(task);
        coordinatorLayout.postOnAnimation(task);
    }
}
