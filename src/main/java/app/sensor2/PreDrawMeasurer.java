/*
 * Pre-draw listener that watches one ViewTarget's view and calls refresh when the view's on-screen
 * position or size changes. Hidden or zero-sized views clear the dirty flag, so the next pass
 * where the view is shown with a nonzero size always refreshes. Every path returns true, letting
 * the draw go ahead.
 */
package app.sensor2;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawMeasurer implements ViewTreeObserver.OnPreDrawListener {
    public final BlurScheduler.ViewTarget entry;

    public PreDrawMeasurer(BlurScheduler.ViewTarget viewTarget) {
        this.entry = viewTarget;
    }

    @Override
    public final boolean onPreDraw() {
        BlurScheduler.ViewTarget viewTarget = this.entry;
        int[] iArr = viewTarget.location;
        View view = viewTarget.view;
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            viewTarget.dirty = false;
            return true;
        }
        view.getLocationOnScreen(iArr);
        // Enqueue only when the view moved or changed size since the last measurement
        boolean z = !(viewTarget.dirty && iArr[0] == viewTarget.lastLeft && iArr[1] == viewTarget.lastTop && view.getWidth() == viewTarget.lastRight && view.getHeight() == viewTarget.lastBottom);
        viewTarget.dirty = true;
        viewTarget.lastLeft = iArr[0];
        viewTarget.lastTop = iArr[1];
        viewTarget.lastRight = view.getWidth();
        viewTarget.lastBottom = view.getHeight();
        if (z) {
            viewTarget.refresh();
        }
        return true;
    }
}
