package app.webbridge2;

import app.device.SetHolder;

import java.util.HashSet;

import miniapp.view.ViewEventListener;

/**
 * View event listener whose onEvent does nothing.
 */
public final class NoopAnalyticsListener implements ViewEventListener {
    // Class initialization always fails.
    static {
        HashSet set = SetHolder.items;
        if (true) {
            throw null;
        }
    }

    @Override
    public final void onEvent() {
    }
}
