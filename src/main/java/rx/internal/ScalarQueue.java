/*
 * Holds at most one value plus a state in the inherited AtomicInteger. State 4 means disposed, 8
 * is set when fusion is granted, 16 means a value is ready, and 32 is set once the value is taken
 * or cleared.
 */
package rx.internal;

import io.reactivex.rxjava3.core.Observer;

public class ScalarQueue<T> extends NoOfferQueue<T> {
    public T value;
    public final Observer<? super T> actual;

    public ScalarQueue(Observer<? super T> observer) {
        this.actual = observer;
    }

    @Override
    public void dispose() {
        set(4);
        this.value = null;
    }

    public final boolean isDisposed() {
        return get() == 4;
    }

    @Override
    public final void clear() {
        // Clearing uses the same state as a taken value, so isEmpty turns true.
        lazySet(32);
        this.value = null;
    }

    @Override
    public final int requestFusion(int requestedMode) {
        // Grants mode 2 only when the requested mode includes it.
        if ((requestedMode & 2) != 0) {
            // State 8 records the grant; a request for mode 1 alone gets 0.
            lazySet(8);
            return 2;
        }
        return 0;
    }

    @Override
    public final boolean isEmpty() {
        // Any state other than 16 counts as empty, including after dispose.
        return get() != 16;
    }

    @Override
    public final T poll() {
        // State 16 means a value is ready to be taken.
        if (get() != 16) {
            return null;
        }
        T v = this.value;
        // The slot is cleared as the value is taken, so the value is returned once; a second poll
        // sees 32 and returns null.
        this.value = null;
        lazySet(32);
        return v;
    }
}
