/*
 * Forwards window insets to a BottomBarView and returns the same insets unchanged. Nothing is
 * consumed, so views later in the dispatch still get the full insets.
 */
package ui.bottombar;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.vk.core.view.components.bottombar.BottomBarView;

public final class BottomBarInsetsListener implements OnApplyWindowInsetsListener {
    public final BottomBarView $bottomBar;

    public BottomBarInsetsListener(BottomBarView bottomBarView) {
        this.$bottomBar = bottomBarView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The static value is read but not used.
        int mode = BottomBarView.DEFAULT_MODE;
        this.$bottomBar.applyInsets(insets);
        return insets;
    }
}
