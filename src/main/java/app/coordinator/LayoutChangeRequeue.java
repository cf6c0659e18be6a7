/*
 * Layout-change listener that re-schedules the coordinator's brightness update for the next
 * animation frame whenever a layout pass happens.
 */
package app.coordinator;

import android.view.View;

import com.vk.core.view.components.layout.VkCoordinatorLayout;

import java.util.concurrent.ExecutorService;

public final class LayoutChangeRequeue implements View.OnLayoutChangeListener {
    public final VkCoordinatorLayout layout;

    public LayoutChangeRequeue(VkCoordinatorLayout coordinatorLayout) {
        this.layout = coordinatorLayout;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ExecutorService executorService = VkCoordinatorLayout.BRIGHTNESS_EXECUTOR;
        VkCoordinatorLayout coordinatorLayout = layout;
        ScheduledLayoutRunnable task = coordinatorLayout.brightnessUpdateRunnable;
        // Removing the pending runnable before posting it again merges a burst of layout changes
        // into one update on the next frame.
        coordinatorLayout.removeCallbacks(task);
        coordinatorLayout.postOnAnimation(task);
    }
}
