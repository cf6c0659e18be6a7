package app.blur;

import app.ui.helpers.LogThrowableCallback;

import app.functional.c_2;

/**
 * Passes every accepted value, unchanged, to the shared LogThrowableCallback instance.
 */
public final class LogThrowableConsumer implements c_2 {
    @Override
    public void accept(Object obj) {
        LogThrowableCallback.INSTANCE.invoke(obj);
    }
}
