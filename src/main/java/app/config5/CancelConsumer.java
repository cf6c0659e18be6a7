/*
 * Consumer that casts each accepted object to Cancellable and calls cancel on it; an object of any
 * other type fails with ClassCastException.
 */
package app.config5;

import executors.Cancellable;

import java.util.function.Consumer;

public final class CancelConsumer implements Consumer {
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ((Cancellable) obj).cancel();
    }
}
