/*
 * Pre-draw hook that calls release() on the BlurController once its getCallback() returns null.
 * Both branches return true, so the pending frame is never cancelled by this listener.
 */
package app.blur;

import android.view.ViewTreeObserver;

import com.vk.core.tool.view.vkblur.BlurController;

public final class BlurDrawablePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final BlurController drawable;

    public BlurDrawablePreDrawListener(BlurController blurController) {
        this.drawable = blurController;
    }

    @Override
    public final boolean onPreDraw() {
        BlurController blurController = this.drawable;
        // Detached drawables have no callback left.
        if (blurController.getCallback() == null) {
            blurController.release();
            return true;
        }
        return true;
    }
}
