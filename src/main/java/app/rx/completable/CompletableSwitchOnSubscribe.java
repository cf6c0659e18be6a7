/*
 * Hands a SwitchObserver to the Scheduler nextSource and keeps the Disposable returned by apply in
 * the observer's arbiter. When run is invoked, the observer passes itself to the source's F0, and
 * the terminal signals it receives go straight to downstream. The observer tracks two disposables:
 * its own reference, set once through onSubscribe, and the arbiter. dispose clears both.
 */
package app.rx.completable;

import app.rx.CompletableObserver;
import app.rx.Scheduler;

import core.disposable.AtomicDisposable;
import core.disposable.Disposable;
import core.disposable.SubscriptionUtils;

import androidx.datastore.preferences.protobuf.o_2;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableSwitchOnSubscribe extends o_2 {
    public final o_2 source;
    public final Scheduler nextSource;

    public CompletableSwitchOnSubscribe(o_2 source, Scheduler nextSource) {
        this.source = source;
        this.nextSource = nextSource;
    }

    @Override
    public final void G0(CompletableObserver downstream) {
        SwitchObserver switchObserver = new SwitchObserver(downstream, source);
        // Downstream gets the observer before apply is called, so it can dispose before anything
        // is scheduled.
        downstream.onSubscribe(switchObserver);
        Disposable d = nextSource.apply(switchObserver);
        AtomicDisposable arbiter = switchObserver.arbiter;
        arbiter.getClass();
        // replace stores the handle from apply in the arbiter without disposing any earlier value,
        // which lets dispose cancel it later.
        SubscriptionUtils.replace(arbiter, d);
    }

    public static final class SwitchObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
        public final CompletableObserver downstream;
        /**
         * Holds the handle returned by the scheduler, apart from the subscription kept in this
         * observer's own reference.
         */
        public final AtomicDisposable arbiter;
        public final o_2 nextSource;

        public SwitchObserver(CompletableObserver downstream, o_2 nextSource) {
            this.downstream = downstream;
            this.nextSource = nextSource;
            this.arbiter = new AtomicDisposable();
        }

        @Override
        public final void dispose() {
            SubscriptionUtils.dispose(this);
            AtomicDisposable arbiter = this.arbiter;
            arbiter.getClass();
            SubscriptionUtils.dispose(arbiter);
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // setOnce keeps the first subscription only; downstream already received this observer
            // in G0.
            SubscriptionUtils.setOnce(this, d);
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public final void run() {
            nextSource.F0(this);
        }
    }
}
