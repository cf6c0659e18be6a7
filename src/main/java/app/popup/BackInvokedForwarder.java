package app.popup;

import android.window.OnBackInvokedCallback;

// Forwards back invocations to the callback, if one is set.
public final class BackInvokedForwarder implements OnBackInvokedCallback {

    public final wu.Producer callback;

    public BackInvokedForwarder(wu.Producer listener) {
        this.callback = listener;
    }

    @Override
    public final void onBackInvoked() {
        wu.Producer listener = callback;
        // With no callback set, back invocations do nothing.
        if (listener != null) {
            listener.a();
        }
    }
}
