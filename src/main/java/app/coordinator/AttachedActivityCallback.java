/*
 * Runnable that asks the hosting activity's bottom bar to refresh, but only while the coordinator
 * layout is still attached to a window at the moment it runs.
 */
package app.coordinator;

import android.app.Activity;
import android.content.Context;

import com.vk.core.view.components.layout.VkCoordinatorLayout;

import app.ui.helpers.ContextUtils;

import ui.bottombar.BottomBarOwner;

import java.util.concurrent.ExecutorService;

public final class AttachedActivityCallback implements Runnable {
    public final VkCoordinatorLayout layout;
    public final Context context;

    public AttachedActivityCallback(VkCoordinatorLayout layout, Context context) {
        this.layout = layout;
        this.context = context;
    }

    @Override
    public final void run() {
        ExecutorService executorService = VkCoordinatorLayout.BRIGHTNESS_EXECUTOR;
        VkCoordinatorLayout layout = this.layout;
        // A detached layout makes the run a no-op.
        if (layout.isAttachedToWindow()) {
            Activity findActivity = ContextUtils.findActivity(context);
            // A null activity, or one that is not a BottomBarOwner, ends the run without effect.
            if (findActivity != null) {
                BottomBarOwner owner = findActivity instanceof BottomBarOwner ? (BottomBarOwner) findActivity : null;
                if (owner != null) {
                    owner.refresh();
                }
            }
        }
    }
}
