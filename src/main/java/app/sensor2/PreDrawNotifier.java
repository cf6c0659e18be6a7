/*
 * Pre-draw listener that has one target observer recompute its visibility before each draw, always
 * returning true so the draw goes ahead.
 */
package app.sensor2;

import android.view.ViewTreeObserver;

public final class PreDrawNotifier implements ViewTreeObserver.OnPreDrawListener {
    public final ContentBrightnessManager.TargetObserver entry;

    public PreDrawNotifier(ContentBrightnessManager.TargetObserver targetObserver) {
        this.entry = targetObserver;
    }

    @Override
    public final boolean onPreDraw() {
        this.entry.updateVisibility();
        return true;
    }
}
