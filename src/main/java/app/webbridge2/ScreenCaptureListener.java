/*
 * Screen-capture callback for a BrowserActivity: each capture only reads the owner's state holder
 * and casts its state to EmptyCallback.
 */
package app.webbridge2;

import android.app.Activity;

import app.cache2.EmptyCallback;

public final class ScreenCaptureListener implements Activity.ScreenCaptureCallback {
    public final BrowserActivity owner;

    public ScreenCaptureListener(BrowserActivity disposableHandlers) {
        this.owner = disposableHandlers;
    }

    @Override
    public final void onScreenCaptured() {
        ((EmptyCallback) this.owner.getStateHolder().getState()).getClass();
    }
}
