/*
 * Pre-draw listener that has the BlurScheduler collect ready targets before each draw, always
 * returning true so the draw goes ahead.
 */
package app.sensor2;

import android.view.ViewTreeObserver;

public final class PreDrawScheduler implements ViewTreeObserver.OnPreDrawListener {
    public final BlurScheduler scheduler;

    public PreDrawScheduler(BlurScheduler blurScheduler) {
        this.scheduler = blurScheduler;
    }

    @Override
    public final boolean onPreDraw() {
        this.scheduler.collectReadyTargets();
        return true;
    }
}
