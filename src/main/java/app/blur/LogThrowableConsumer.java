/*
 * RxJava Consumer that passes each received object to LogThrowableCallback.INSTANCE.invoke.
 */
package app.blur;

import app.ui.helpers.LogThrowableCallback;

import io.reactivex.rxjava3.functions.Consumer;

public final class LogThrowableConsumer implements Consumer {
    @Override
    public void accept(Object obj) {
        LogThrowableCallback.INSTANCE.invoke(obj);
    }
}
