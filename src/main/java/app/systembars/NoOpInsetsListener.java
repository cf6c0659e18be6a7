/*
 * Hands every inset pass back unchanged and ignores the view, for places that need a listener with
 * no effect.
 */
package app.systembars;

import android.view.View;

import insets.OnApplyInsetsListener;
import insets.WindowInsetsWrapper;

public final class NoOpInsetsListener implements OnApplyInsetsListener {
    @Override
    public WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper windowInsets) {
        return windowInsets;
    }
}
