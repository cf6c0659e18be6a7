/*
 * Adapts the OnApplyInsetsListener callback to SystemBarsContainer: every inset pass is forwarded
 * to the container's static applyWindowInsets, together with the stored container.
 */
package app.systembars;

import android.view.View;

import insets.OnApplyInsetsListener;
import insets.WindowInsetsWrapper;

public final class ApplyInsetsListener implements OnApplyInsetsListener {
    public final SystemBarsContainer owner;

    public ApplyInsetsListener(SystemBarsContainer systemBarsContainer) {
        this.owner = systemBarsContainer;
    }

    @Override
    public final WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper windowInsets) {
        // The view argument is ignored, and the returned wrapper is whatever the container's
        // handler produces.
        return SystemBarsContainer.applyWindowInsets(this.owner, windowInsets);
    }
}
