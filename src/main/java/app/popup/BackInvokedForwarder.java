package app.popup;

import android.window.OnBackInvokedCallback;

// Forwards back invocations to the callback, if one is set.
public final class BackInvokedForwarder implements OnBackInvokedCallback {

    public final wu.a_2 callback;

    public BackInvokedForwarder(wu.a_2 listener) {
        this.callback = listener;
    }

    @Override
    public final void onBackInvoked() {
        wu.a_2 listener = callback;
        // With no callback set, back invocations do nothing.
        if (listener != null) {
            listener.a();
        }
    }
}
