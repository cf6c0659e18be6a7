/*
 * Window-insets listener that works out the status-bar top inset the coordinator layout should use
 * and pushes it to the layout when it differs from the stored value; the dispatched insets are
 * returned unchanged.
 */
package app.coordinator;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.vk.core.view.components.layout.VkCoordinatorLayout;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final VkCoordinatorLayout layout;

    public InsetsListener(VkCoordinatorLayout layout) {
        this.layout = layout;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        VkCoordinatorLayout layout = this.layout;
        int top;

        if (layout.applyStatusBarInset) {
            int statusBarTop = insets.getInsets(1).top;
            top = 0;
            WindowInsetsCompat currentInsets = ViewCompat.getRootWindowInsets(layout);
            if (currentInsets != null) {
                Insets sysInsets = currentInsets.getInsets(1);
                if (sysInsets != null) {
                    top = sysInsets.top;
                }
            }

            // The larger of the dispatched value and the root view's value wins, e.g. dispatched 0
            // and root 63 gives 63; a null root inset counts as 0.
            top = Math.max(
                    statusBarTop,
                    top
            );
        } else {
            top = 0;
        }
        // onStatusBarInsetChanged runs only on a real change, so repeated dispatches with the same
        // top do nothing; turning applyStatusBarInset off resets the inset to 0.
        if (layout.statusBarInset != top) {
            layout.statusBarInset = top;
            layout.onStatusBarInsetChanged();
        }

        return insets;
    }
}
