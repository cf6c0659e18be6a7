/*
 * Layout-change listener that keeps the coordinator's recorded height for each tracked child up to
 * date, and tells the coordinator only when a height actually changes.
 */
package app.coordinator;

import android.view.View;

import com.vk.core.view.components.layout.VkCoordinatorLayout;

import java.util.Iterator;

public final class ChildLayoutChangeListener implements View.OnLayoutChangeListener {
    public final VkCoordinatorLayout layout;

    public ChildLayoutChangeListener(VkCoordinatorLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        VkCoordinatorLayout layout = this.layout;
        Iterator iterator = layout.trackedViews.iterator();
        Object obj;
        // Linear search of trackedViews for the entry holding this same view instance (reference
        // comparison); obj ends as null when none matches.
        do {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
        } while (((VkCoordinatorLayout.TrackedView) obj).view != view);
        VkCoordinatorLayout.TrackedView item = (VkCoordinatorLayout.TrackedView) obj;

        int newHeight = bottom - top;
        // Untracked views and GONE views (visibility 8) are left alone; e.g. a child laid out from
        // top 100 to bottom 340 records 240, and a later pass giving 240 again does not call
        // onTrackedViewHeightChanged.
        if (item != null && view.getVisibility() != 8) {
            if (item.height != newHeight) {
                item.height = newHeight;
                layout.onTrackedViewHeightChanged();
            }
        }
    }
}
