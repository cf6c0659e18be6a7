/*
 * A base for QueueDisposable types whose items come from inside and are only polled; both offer
 * methods throw UnsupportedOperationException. Extending AtomicInteger gives subclasses an int
 * state field.
 */
package rx.internal;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.operators.QueueDisposable;

public abstract class NoOfferQueue<T> extends AtomicInteger implements QueueDisposable<T> {
    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
