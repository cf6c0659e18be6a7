/*
 * ViewEventListener that ignores every event; loading the class reads SetHolder.items in its
 * static block.
 */
package app.webbridge2;

import app.device.SetHolder;

import java.util.HashSet;

import miniapp.view.ViewEventListener;

public final class NoopAnalyticsListener implements ViewEventListener {
    static {
        HashSet set = SetHolder.items;
        if (set == null) {
            throw null;
        }
    }

    @Override
    public final void onEvent() {
    }
}
